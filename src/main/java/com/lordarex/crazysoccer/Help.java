/*
 * Displays a help image centered on screen and closes on any touch. Before closing it sends a
 * message with code 1 to the ad handler of the Soccer context given at construction.
 */
package com.lordarex.crazysoccer;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;

public class Help extends GameActivity
{
	private Layer						mMainLayer			= null;
	private Context						parentAct			= null;
	public Help(Context act)
	{
		parentAct = act;
		mMainLayer = createLayer();
		
		FixedBackGround bg = new FixedBackGround(Textures.helpBg);
		bg.move((Engine.getWidth() - bg.getWidth())/2, (Engine.getHeight() - bg.getHeight())/2);
		mMainLayer.add(bg);
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onTouchEvent(MotionEvent event)
	{
        // The cast throws ClassCastException unless the constructor's context is a Soccer.
        Handler hd = ((Soccer)parentAct).GetAdHandler();
        hd.sendMessage(hd.obtainMessage(1));
        this.finish();
	}
}
