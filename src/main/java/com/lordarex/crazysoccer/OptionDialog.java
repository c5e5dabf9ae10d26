/*
 * Shows a centered panel with two toggle buttons and a close button. When the dialog is built, the
 * toggles take their checked state from the engine's sound and vibration settings. Each tap flips
 * the matching engine setting, and the close button only finishes this dialog, leaving the
 * settings as last toggled.
 */
package com.lordarex.crazysoccer;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.handlers.InstantHandler;
import com.cc2d.engine.scene.Button;
import com.cc2d.engine.scene.CheckedButton;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Widget;

public class OptionDialog extends GameActivity
{
	private Layer					mMainLayer			= null;

	private FixedBackGround			mBg					= null;
	private CheckedButton			mButtonSound		= null;
	private CheckedButton			mButtonVibration	= null;
	private Button					mButtonQuit			= null;

	public OptionDialog()
	{
		mMainLayer = this.createLayer();
		
		mBg = new FixedBackGround(Textures.gameoverBg);
		mBg.move(mBg.getXToPlaceAtCenter(), mBg.getYToPlaceAtCenter());
		mMainLayer.add(mBg);

		// Uses the same row as the game-over panel: 220 below the panel's top, at x offsets 19,
		// 160 and 303.
		mButtonSound = new CheckedButton(mBg.getX() + 19, mBg.getY() + 220, Textures.gameoverRestartNormal, Textures.gameoverRestartPressed);
		// The checked state is read from the engine once, at construction, so a change made
		// elsewhere while the dialog exists does not show here.
		mButtonSound.check(Engine.instance.isSoundOn());
		mButtonSound.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				// The handler flips the engine's own value instead of reading the button's checked
				// state.
				Engine.instance.setSoundOn(!Engine.instance.isSoundOn());
			}
		});
		mMainLayer.add(mButtonSound);

		mButtonVibration = new CheckedButton(mBg.getX() + 160, mBg.getY() + 220, Textures.gameoverSubmitNormal, Textures.gameoverSubmitPressed);
		mButtonVibration.check(Engine.instance.isVibrateOn());
		mButtonVibration.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				Engine.instance.setVibrateOn(!Engine.instance.isVibrateOn());
			}
		});
		mMainLayer.add(mButtonVibration);

		mButtonQuit = new Button(mBg.getX() + 303, mBg.getY() + 220, Textures.gameoverQuitNormal, Textures.gameoverQuitPressed);
		mButtonQuit.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				finish();
			}
		});
		
		mMainLayer.add(mButtonQuit);
	}
}
