/*
 * Shows a centered confirmation panel with two buttons. When the dialog is ready it pauses the
 * engine. The confirm button finishes the engine's host Android activity. The cancel button
 * resumes the engine and closes only this dialog.
 */
package com.lordarex.crazysoccer;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.handlers.InstantHandler;
import com.cc2d.engine.scene.Button;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Widget;

public class ExitDialog extends GameActivity
{
	private Layer					mMainLayer			= null;
	
	private FixedBackGround			mBg					= null;
	private Button					mButtonYes			= null;
	private Button 					mButtonNo			= null;
	
	public ExitDialog()
	{
		mMainLayer = this.createLayer();
		
		mBg = new FixedBackGround(Textures.exitDialogBg);
		mBg.move(mBg.getXToPlaceAtCenter(), mBg.getYToPlaceAtCenter());
		mMainLayer.add(mBg);
		
		// Button coordinates are offsets from the background's top-left corner after it has been
		// moved, so centering the background must come first; both buttons sit 96 down, at x
		// offsets 20 and 203.
		mButtonYes = new Button(mBg.getX() + 20, mBg.getY() + 96, Textures.exitOkNormal, Textures.exitOkPressed);
		mButtonYes.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				// Finishes the host Android activity returned by the engine, not just this dialog.
				Engine.instance.getActivity().finish();
			}
		});
		mMainLayer.add(mButtonYes);
		
		mButtonNo = new Button(mBg.getX() + 203, mBg.getY() + 96, Textures.exitCancelNormal, Textures.exitCancelPressed);
		mButtonNo.setHandler(new InstantHandler()
		{	
			@Override
			public void onAction(Widget w)
			{
				// The check resumes only a paused engine, undoing the pause made in onReady.
				if(Engine.instance.isPaused())
				{
					Engine.instance.resume();
				}
				
				ExitDialog.this.finish();
			}
		});
		mMainLayer.add(mButtonNo);
		
		this.setAlpha(0.0f);
	}
	
	@Override
	public void onReady()
	{
		// The guard keeps an already paused engine from being paused a second time.
		if (Engine.instance.isPaused() == false)
			Engine.instance.pause();
	}
}
