package com.lordarex.crazysoccer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belriren.Utils.AdController;
import com.cc2d.engine.Engine;

/**
 * Launcher activity. It hosts the engine's view under the ad area and starts the main menu.
 */
public class Soccer extends Activity
{
	private Handler						mAdHandler			= null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Textures.load(getResources());
		Engine engine = new Engine(this);
		setContentView(R.layout.main);
		((FrameLayout) findViewById(R.id.game_area)).addView(engine.getView(), 0);
		AdController.initAdArea(this, R.id.ad_area, true);

		// Message 2 hides the ad area for the screens that need the whole screen, 1 shows it again.
		mAdHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				findViewById(R.id.ad_area).setVisibility(msg.what == 2 ? View.GONE : View.VISIBLE);
			}
		};
		engine.start(new MainMenu(this));
	}

	public Handler GetAdHandler()
	{
		return mAdHandler;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return Engine.instance.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
