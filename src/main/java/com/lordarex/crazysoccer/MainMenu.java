/*
 * Builds the main menu: a background, a title sprite on the right, a column of seven hotspot
 * buttons centered in the strip from the title's left edge to the screen's right edge, and an
 * indicator sprite beside the selected entry. The D-pad moves the selection and the center key
 * fires the selected button. Choosing an item slides the indicator to it, and any follow-up runs
 * only when that slide finishes: starting the game, opening the scores or help dialog, or
 * launching Android activities.
 */
package com.lordarex.crazysoccer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.actions.Action;
import com.cc2d.engine.actions.Move;
import com.cc2d.engine.actions.SlideIn;
import com.cc2d.engine.actions.SlideOut;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.activity.GameIntent;
import com.cc2d.engine.common.Direction;
import com.cc2d.engine.handlers.ActionHandler;
import com.cc2d.engine.handlers.InstantHandler;
import com.cc2d.engine.scene.Button;
import com.cc2d.engine.scene.CheckedButton;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Sprite;
import com.cc2d.engine.scene.Widget;
import com.belriren.Utils.MoreGamesList;
import com.scoreloop.android.coreui.ProfileActivity;

public class MainMenu extends GameActivity
{
	private static final int			SLIDE_IN_OR_OUT_TIME	= 500;

	/**
	 * Indices serve both as positions in mHotspots and as the top-to-bottom order of the column;
	 * HOTSPOT_COUNT must stay one past the last index, here 7.
	 */
	private static final int			HOTSPOT_START_GAME		= 0;
	private static final int			HOTSPOT_SOUND			= 1;
	private static final int			HOTSPOT_VIBRATION		= 2;
	private static final int			HOTSPOT_SCORES			= 3;
	private static final int			HOTSPOT_HELP			= 4;
	private static final int			HOTSPOT_PROFILE			= 5;
	private static final int			HOTSPOT_MOREGAMES		= 6;
	private static final int			HOTSPOT_COUNT			= HOTSPOT_MOREGAMES + 1;
	
	/**
	 * The indicator sits this far above its hotspot's top edge, so a hotspot at y 100 puts the
	 * indicator at 95.
	 */
	private static final int			INDICATION_TO_HOTSPOT_OFFSET = 5;

	private Layer						mMainLayer				= null;
	
	private Sprite						mMenuIndicator			= null;
	private Sprite						mTitle					= null;

	/**
	 * Selected hotspot index, kept between 0 and HOTSPOT_COUNT - 1 by onKeyDown and set by
	 * onMenuItemAction.
	 */
	private int							mCurrentSelect			= HOTSPOT_START_GAME;
	private Button						mHotspots[]				= new Button[HOTSPOT_COUNT];

	/**
	 * Held as an Activity but cast to Soccer wherever the ad handler is needed, so the start-game
	 * and help items require a Soccer context.
	 */
	private Activity					parentAct					= null;
	public MainMenu(Context ct)
	{
		parentAct = (Activity) ct;
		mMainLayer = createLayer();
		
		FixedBackGround menubg = new FixedBackGround(Textures.menuBg);
		mMainLayer.add(menubg);
		
		//Menu background decoration
		mTitle = new Sprite(Engine.getWidth() - Textures.menuTitle.getWidth(), 30, Textures.menuTitle);
		mMainLayer.add(mTitle);
		
		// Centers the indicator horizontally in the menu strip; its y of 0 is replaced in onStart.
		mMenuIndicator = new Sprite(mTitle.getX() + (Engine.getWidth() - mTitle.getX() - Textures.menuIndicator.getWidth())/2, 0, Textures.menuIndicator);
		mMainLayer.add(mMenuIndicator);

		initHotspots();
	}

	@Override
	public void onStart()
	{
		this.setAlpha(0.0f);

		// Each start resets the selection to the first entry and jumps the indicator there without
		// animation.
		mCurrentSelect = HOTSPOT_START_GAME;
		mMenuIndicator.move(mMenuIndicator.getX(), mHotspots[HOTSPOT_START_GAME].getY() - INDICATION_TO_HOTSPOT_OFFSET);

		super.onStart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns true only for the three D-pad keys handled here; any other key is reported
		// unconsumed for the caller to handle.
		boolean consumed = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_DPAD_UP:
			// Selection stops at the first and last entries and never wraps around.
			if (mCurrentSelect > HOTSPOT_START_GAME)
			{
				--mCurrentSelect;				
				mMenuIndicator.addAction(new Move(SLIDE_IN_OR_OUT_TIME, mMenuIndicator.getX(), mHotspots[mCurrentSelect].getY() - INDICATION_TO_HOTSPOT_OFFSET));
			}
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (mCurrentSelect < HOTSPOT_COUNT - 1)
			{
				++mCurrentSelect;				
				mMenuIndicator.addAction(new Move(SLIDE_IN_OR_OUT_TIME, mMenuIndicator.getX(), mHotspots[mCurrentSelect].getY() - INDICATION_TO_HOTSPOT_OFFSET));
			}
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			mHotspots[mCurrentSelect].fireEvent();
			break;
		default:
			consumed = false;
			break;
		}
		
		return consumed;
	}

	/**
	 * Creates the hotspots in index order, with rows 30 apart from y 100 to 280. Each is centered
	 * in the strip with x = (menuSpaceWidth - buttonWidth)/2 + leftStart, so its own width is read
	 * before it is moved. For example, a strip 300 wide starting at 500 and a button 120 wide give
	 * x 590.
	 */
	private void initHotspots()
	{
		int leftStart = mTitle.getX();
		int menuSpaceWidth = Engine.getWidth() - mTitle.getX();

		mHotspots[HOTSPOT_START_GAME] = new Button(Textures.menuStart, Textures.menuStart);
		mMainLayer.add(mHotspots[HOTSPOT_START_GAME]);
		mHotspots[HOTSPOT_START_GAME].move((menuSpaceWidth - mHotspots[HOTSPOT_START_GAME].getWidth())/2 + leftStart, 100);
		mHotspots[HOTSPOT_START_GAME].setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				onMenuItemAction(HOTSPOT_START_GAME, new ActionHandler()
				{
					@Override
					public void onFinished(Widget w)
					{
						// The menu slides out to the left while the game slides in from the right,
						// and then message code 2 goes to the Soccer ad handler.
						startActivity(new GameIntent(MainMenu.this, new Game(parentAct), new SlideOut(
								SLIDE_IN_OR_OUT_TIME, Direction.Left), new SlideIn(
								SLIDE_IN_OR_OUT_TIME, Direction.Right)));
						Handler hd = ((Soccer)parentAct).GetAdHandler();
						hd.sendMessage(hd.obtainMessage(2));
					}
				});
			}
		});

		mHotspots[HOTSPOT_SOUND] = new CheckedButton(Textures.menuSoundOn, Textures.menuSoundOff);
		mMainLayer.add(mHotspots[HOTSPOT_SOUND]);
		mHotspots[HOTSPOT_SOUND].move((menuSpaceWidth - mHotspots[HOTSPOT_SOUND].getWidth())/2 + leftStart, 130);
		mHotspots[HOTSPOT_SOUND].setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				// Only sound toggles here. The indicator slide carries no follow-up action.
				Engine.instance.setSoundOn(!Engine.instance.isSoundOn());
				// The engine setting flips even when onMenuItemAction ignores the tap because the
				// indicator is still moving.
				onMenuItemAction(HOTSPOT_SOUND, null);
			}
		});
		
		mHotspots[HOTSPOT_VIBRATION] = new CheckedButton(Textures.menuVibrationOn, Textures.menuVibrationOff);
		mMainLayer.add(mHotspots[HOTSPOT_VIBRATION]);
		mHotspots[HOTSPOT_VIBRATION].move((menuSpaceWidth - mHotspots[HOTSPOT_VIBRATION].getWidth())/2 + leftStart, 160);
		mHotspots[HOTSPOT_VIBRATION].setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{			
				// As with sound, the toggle takes effect even while the indicator is busy.
				Engine.instance.setVibrateOn(!Engine.instance.isVibrateOn());
				onMenuItemAction(HOTSPOT_VIBRATION, null);
			}
		});

		mHotspots[HOTSPOT_SCORES] = new Button(Textures.menuHighscore, Textures.menuHighscore);
		mMainLayer.add(mHotspots[HOTSPOT_SCORES]);
		mHotspots[HOTSPOT_SCORES].move((menuSpaceWidth - mHotspots[HOTSPOT_SCORES].getWidth())/2 + leftStart, 190);
		mHotspots[HOTSPOT_SCORES].setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				onMenuItemAction(HOTSPOT_SCORES, new ActionHandler()
				{					
					@Override
					public void onFinished(Widget w)
					{
						// Scores opens as a dialog over the menu, sliding in from the bottom.
						startDialog(new GameIntent(MainMenu.this, new Scores(), new SlideIn(SLIDE_IN_OR_OUT_TIME, Direction.Bottom)));
					}
				});
			}
		});

		mHotspots[HOTSPOT_HELP] = new Button(Textures.menuHelp, Textures.menuHelp);
		mMainLayer.add(mHotspots[HOTSPOT_HELP]);
		mHotspots[HOTSPOT_HELP].move((menuSpaceWidth - mHotspots[HOTSPOT_HELP].getWidth())/2 + leftStart, 220);
		mHotspots[HOTSPOT_HELP].setHandler(new InstantHandler()
		{
			@Override
			public void onAction(Widget w)
			{
				
				onMenuItemAction(HOTSPOT_HELP, new ActionHandler()
				{				
					@Override
					public void onFinished(Widget w)
					{
						// Sends message code 2 to the ad handler before opening Help; Help sends
						// code 1 when it closes.
						Handler hd = ((Soccer)parentAct).GetAdHandler();
						hd.sendMessage(hd.obtainMessage(2));
						startDialog(new GameIntent(MainMenu.this, new Help(parentAct), new SlideIn(SLIDE_IN_OR_OUT_TIME, Direction.Bottom)));
					}
				});
			}
		});

		mHotspots[HOTSPOT_PROFILE] = new Button(Textures.menuProfile, Textures.menuProfile);
		mMainLayer.add(mHotspots[HOTSPOT_PROFILE]);
		mHotspots[HOTSPOT_PROFILE].move((menuSpaceWidth - mHotspots[HOTSPOT_PROFILE].getWidth())/2 + leftStart, 250);
		mHotspots[HOTSPOT_PROFILE].setHandler(new InstantHandler()
		{	
			@Override
			public void onAction(Widget w)
			{
				onMenuItemAction(HOTSPOT_PROFILE, new ActionHandler()
				{								
							@Override
							public void onFinished(Widget w)
							{
								// Profile and more-games leave the engine's scenes and start
								// ordinary Android activities from the engine's host activity.
								Activity activity =  Engine.instance.getActivity();
								activity.startActivity(new Intent(activity, ProfileActivity.class));
							}
						});
			}
		});
		
		mHotspots[HOTSPOT_MOREGAMES] = new Button(Textures.menuMoreGames, Textures.menuMoreGames);
		mMainLayer.add(mHotspots[HOTSPOT_MOREGAMES]);
		mHotspots[HOTSPOT_MOREGAMES].move((menuSpaceWidth - mHotspots[HOTSPOT_MOREGAMES].getWidth())/2 + leftStart, 280);
		mHotspots[HOTSPOT_MOREGAMES].setHandler(new InstantHandler()
		{
			
			@Override
			public void onAction(Widget w)
			{
				onMenuItemAction(HOTSPOT_MOREGAMES, new ActionHandler()
				{
					@Override
					public void onFinished(Widget w)
					{
						Activity activity =  Engine.instance.getActivity();
						activity.startActivity(new Intent(activity, MoreGamesList.class));
					}
				});
			}
		});
	}
	
	/**
	 * Selects an item by sliding the indicator to it. The optional handle is attached so that it
	 * runs when the slide ends. A tap while the indicator still has any action, including a D-pad
	 * move, does nothing, and mCurrentSelect changes only when a new slide begins.
	 */
	private void onMenuItemAction(int hotspot, ActionHandler handle)
	{
		if (!mMenuIndicator.hasAction())
		{
			Action action = new Move(SLIDE_IN_OR_OUT_TIME, mMenuIndicator.getX(), mHotspots[hotspot].getY() - INDICATION_TO_HOTSPOT_OFFSET);
			// A null handle means the slide ends with nothing further, as for sound and vibration.
			if (handle != null)
				action.setActionHandle(handle);
			mMenuIndicator.addAction(action);
			mCurrentSelect = hotspot;
		}
	}
}
