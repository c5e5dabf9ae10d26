package com.lordarex.crazysoccer;

import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;

/**
 * The local top scores.
 */
public class Scores extends GameActivity
{
	private Layer						mMainLayer			= null;

	public Scores()
	{
		mMainLayer = createLayer();
		FixedBackGround bg = new FixedBackGround(Textures.scoresBg);
		bg.move(bg.getXToPlaceAtCenter(), bg.getYToPlaceAtCenter());
		mMainLayer.add(bg);
	}
}
