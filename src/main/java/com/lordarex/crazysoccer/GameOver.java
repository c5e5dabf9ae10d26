/*
 * Shows the end-of-game panel with the reached level and score and three choices. Each choice
 * stores one of the RESTART, SUBMIT or QUIT codes as this activity's return value and then
 * finishes it, so whoever started the activity can read which button was pressed. Every handler
 * sets the value before calling finish().
 */
package com.lordarex.crazysoccer;

import android.graphics.Color;
import android.graphics.Typeface;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.handlers.InstantHandler;
import com.cc2d.engine.scene.Button;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Text;
import com.cc2d.engine.scene.Widget;

public class GameOver extends GameActivity
{
	/**
	 * Distinct codes handed back through setRetureValue, one per button, so the caller can tell
	 * the three choices apart.
	 */
	public static final int				RESTART				= 1;
	public static final int				SUBMIT				= 2;
	public static final int				QUIT				= 3;
	
	private static final int			SLIDE_IN_OR_OUT_TIME = 500;
	
	private Layer						mMainLayer			= null;
	
	private FixedBackGround				mGameOverBg			= null;
	
	private Typeface					mFont				= null;
	private Text						mTextLevel			= null;
	private Text						mTextScore			= null;
	
	private Button						mRestartButton		= null;
	private Button						mSubmitButton		= null;
	private Button 						mQuitButton			= null;
	
	public GameOver(int level, int score)
	{
		mMainLayer = this.createLayer();
		
		mGameOverBg = new FixedBackGround(Textures.gameoverBg);
		mGameOverBg.move(mGameOverBg.getXToPlaceAtCenter(), mGameOverBg.getYToPlaceAtCenter());
		mMainLayer.add(mGameOverBg);
				
		// Loads the font from the host activity's assets on every construction;
		// Typeface.createFromAsset throws if the file is absent, so building the panel would fail.
		mFont = Typeface.createFromAsset(Engine.instance.getActivity().getAssets(), "fonts/corbelb.ttf");
		
		// Text is centered on the screen's horizontal midpoint, not on the panel, while its
		// vertical place is an offset from the panel's top: 80 for the level and 140 for the
		// score.
		mTextLevel = new Text(Engine.getWidth()/2, mGameOverBg.getY() + 80, 32,
				String.format("Level   %d", level), mFont, Color.WHITE, Text.Align.Center);
		mTextLevel.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextLevel);
		
		mTextScore = new Text(Engine.getWidth()/2, mGameOverBg.getY() + 140, 32,
				String.format("Score   %d", score), mFont, Color.WHITE, Text.Align.Center);
		mTextScore.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextScore);
		
		// The three buttons form one row 220 below the panel's top, at x offsets 19, 160 and 303
		// from its left edge.
		mRestartButton = new Button(mGameOverBg.getX() + 19, mGameOverBg.getY() + 220, Textures.gameoverRestartNormal, Textures.gameoverRestartPressed);
		mRestartButton.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				GameOver.this.setRetureValue(RESTART);
				GameOver.this.finish();
			}
		});
		mMainLayer.add(mRestartButton);
		
		mSubmitButton = new Button(mGameOverBg.getX() + 160, mGameOverBg.getY() + 220, Textures.gameoverSubmitNormal, Textures.gameoverSubmitPressed);
		mSubmitButton.setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				GameOver.this.setRetureValue(SUBMIT);
				GameOver.this.finish();
			}
		});
		mMainLayer.add(mSubmitButton);

		mQuitButton = new Button(mGameOverBg.getX() + 303, mGameOverBg.getY() + 220, Textures.gameoverQuitNormal, Textures.gameoverQuitPressed);
		mQuitButton.setHandler(new InstantHandler()
		{	
			@Override
			public void onAction(Widget w)
			{
				GameOver.this.setRetureValue(QUIT);
				GameOver.this.finish();
			}
		});
		mMainLayer.add(mQuitButton);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
}
