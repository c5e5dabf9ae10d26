package com.lordarex.crazysoccer;

import android.content.Context;

import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;

/**
 * The soccer game.
 */
public class Game extends GameActivity
{
	private Layer						mMainLayer			= null;
	private Context						parentAct			= null;

	public Game(Context act)
	{
		parentAct = act;
		mMainLayer = createLayer();
		mMainLayer.add(new FixedBackGround(Textures.gameBg));
	}
}
