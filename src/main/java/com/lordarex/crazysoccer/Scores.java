/*
 * Builds the local score screen once, when constructed: the background is centred, then each entry
 * of the freshly reloaded score list becomes one centred text row reading "ranking   score
 * duration". Nothing is rebuilt later, so scores stored afterwards show only in a new Scores, and
 * any touch finishes the screen.
 */
package com.lordarex.crazysoccer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Text;
import com.lordarex.score.LocalScoreHelper;
import com.lordarex.score.ScoreValue;

/**
 * The local top scores, highest first, one line a row. Any touch closes it.
 */
public class Scores extends GameActivity
{
	private Layer						mMainLayer			= null;
	private Typeface					mFont				= null;

	public Scores()
	{
		mMainLayer = createLayer();
		FixedBackGround bg = new FixedBackGround(Textures.scoresBg);
		bg.move(bg.getXToPlaceAtCenter(), bg.getYToPlaceAtCenter());
		mMainLayer.add(bg);

		mFont = Typeface.createFromAsset(Engine.instance.getActivity().getAssets(), "fonts/corbelb.ttf");

		// Up to ten lines, 28 px apart from 20 px below the background's top.
		LocalScoreHelper.reloadLocalData();
		int y = bg.getY() + 20;
		for (ScoreValue value : LocalScoreHelper.getLocalScoreList())
		{
			// The x is the screen centre with Align.Center, so each row is centred whatever its
			// width; an empty list adds no row at all.
			Text line = new Text(Engine.getWidth()/2, y, 20,
					String.format("%d   %d   %s", value.ranking, value.score, value.duration), mFont, Color.WHITE, Text.Align.Center);
			line.setShadow(Color.BLACK, 1);
			mMainLayer.add(line);
			y += 28;
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event)
	{
		this.finish();
	}
}
