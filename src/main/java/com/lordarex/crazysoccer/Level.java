/*
 * Shows a screen between levels with the current level, score and next target, plus a blinking
 * hint, and finishes on any touch event. All values are fixed at construction. The texts stack 60,
 * 100 and 140 below the background's top, with the hint at 220. Each is centered on the screen's
 * horizontal midpoint.
 */
package com.lordarex.crazysoccer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.actions.Blink;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Text;

public class Level extends GameActivity
{
	private Layer						mMainLayer			= null;
	
	private Typeface					mFont				= null;
	private Text						mTextLevel			= null;
	private Text						mTextScore			= null;
	private Text						mTextTarget			= null;
	private Text						mTextHint			= null;
	
	public Level(int level, int score, int target)
	{
		mMainLayer = this.createLayer();
		
		FixedBackGround bg = new FixedBackGround(Textures.level);
		bg.move(bg.getXToPlaceAtCenter(), bg.getYToPlaceAtCenter());
		mMainLayer.add(bg);
		
		// The font asset is loaded again for every Level built; nothing here caches it.
		mFont = Typeface.createFromAsset(Engine.instance.getActivity().getAssets(), "fonts/corbelb.ttf");
		
		mTextLevel = new Text(Engine.getWidth()/2, bg.getY() + 60, 32,
				String.format("Level   %d", level), mFont, Color.WHITE, Text.Align.Center);
		mTextLevel.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextLevel);
		
		mTextScore = new Text(Engine.getWidth()/2, bg.getY() + 100, 32,
				String.format("Score   %d", score), mFont, Color.WHITE, Text.Align.Center);
		mTextScore.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextScore);
		
		mTextTarget = new Text(Engine.getWidth()/2, bg.getY() + 140, 32,
				String.format("Next Target   %d", target), mFont, Color.WHITE, Text.Align.Center);
		mTextTarget.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextTarget);
		
		// The hint uses size 20, smaller than the 32 of the figures, and gets no shadow.
		mTextHint = new Text(Engine.getWidth()/2, bg.getY() + 220, 20,
				"Tap Screen To The Next Level", mFont, Color.WHITE, Text.Align.Center);
		mTextHint.addAction(new Blink(100000000, 200));
		mMainLayer.add(mTextHint);
	}

	/**
	 * Every touch event finishes the screen, whatever its action, because the event is not
	 * inspected.
	 */
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		this.finish();
	}
}
