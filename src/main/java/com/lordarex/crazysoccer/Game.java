package com.lordarex.crazysoccer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.actions.SlideIn;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.activity.GameIntent;
import com.cc2d.engine.common.Direction;
import com.cc2d.engine.scene.FixedBackGround;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Sprite;
import com.cc2d.engine.scene.Text;
import com.lordarex.score.LocalScoreHelper;

/**
 * The game: a touch on the falling ball kicks it up and scores 1. Level n ends at n x 10 points,
 * and the ball reaching the bottom edge ends the game.
 */
public class Game extends GameActivity
{
	private static final int			SLIDE_IN_OR_OUT_TIME	= 500;
	
	/**
	 * Speeds in pixels per second. Gravity grows with each level; a kick sends the ball sideways by
	 * SIDE_SPEED for each pixel between the touch and the ball's centre.
	 */
	private static final float			GRAVITY					= 300.0f;
	private static final float			GRAVITY_PER_LEVEL		= 60.0f;
	private static final float			KICK_SPEED				= 360.0f;
	private static final float			SIDE_SPEED				= 8.0f;

	private Layer						mMainLayer				= null;
	private Sprite						mBall					= null;
	private Text						mTextStatus				= null;
	private ToneGenerator				mTone					= null;

	private int							mLevel					= 1;
	private int							mScore					= 0;
	private float						mX, mY, mSpeedX, mSpeedY;
	
	/**
	 * The ball waits while the game slides in and while Level or GameOver is up.
	 */
	private boolean						mWaiting				= true;

	/**
	 * This is cast to Soccer to reach the ad handler, so the context passed in must be a Soccer.
	 */
	private Context						parentAct				= null;

	public Game(Context act)
	{
		parentAct = act;
		mMainLayer = createLayer();
		mMainLayer.add(new FixedBackGround(Textures.gameBg));
		mBall = new Sprite(0, 0, Textures.ball);
		mMainLayer.add(mBall);

		Typeface font = Typeface.createFromAsset(Engine.instance.getActivity().getAssets(), "fonts/corbelb.ttf");
		mTextStatus = new Text(10, 8, 20, "", font, Color.YELLOW, Text.Align.Left);
		mTextStatus.setShadow(Color.BLACK, 1);
		mMainLayer.add(mTextStatus);

		mTone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
		dropBall();
	}

	/**
	 * Puts the ball at rest at the top centre and shows the level and score.
	 */
	private void dropBall()
	{
		mX = (Engine.getWidth() - mBall.getWidth()) / 2;
		mY = 0;
		mSpeedX = 0;
		mSpeedY = 0;
		mBall.move((int) mX, (int) mY);
		showStatus();
	}

	private void showStatus()
	{
		mTextStatus.setText(String.format("Level %d   Score %d", mLevel, mScore));
	}

	@Override
	public void onReady()
	{
		mWaiting = false;
	}

	@Override
	protected void onUpdate(long elapsed)
	{
		if (mWaiting)
			return;

		float t = elapsed / 1000.0f;
		int right = Engine.getWidth() - mBall.getWidth();
		mSpeedY += (GRAVITY + GRAVITY_PER_LEVEL * (mLevel - 1)) * t;
		mX += mSpeedX * t;
		mY += mSpeedY * t;
		if (mX < 0 || mX > right)
		{
			mX = Math.max(0, Math.min(mX, right));
			mSpeedX = -mSpeedX;
		}
		mBall.move(Math.round(mX), Math.round(mY));

		if (mY >= Engine.getHeight() - mBall.getHeight())
		{
			mWaiting = true;
			if (Engine.instance.isVibrateOn())
				((Vibrator) parentAct.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
			startDialog(new GameIntent(this, new GameOver(mLevel, mScore), new SlideIn(SLIDE_IN_OR_OUT_TIME, Direction.Bottom)));
		}
	}

	@Override
	public void onTouchEvent(MotionEvent event)
	{
		float radius = mBall.getWidth() / 2;
		float dx = event.getX() - (mX + radius), dy = event.getY() - (mY + radius);
		if (mWaiting || event.getAction() != MotionEvent.ACTION_DOWN || dx * dx + dy * dy > radius * radius)
			return;

		mSpeedY = -KICK_SPEED;
		mSpeedX = -dx * SIDE_SPEED;
		++mScore;
		showStatus();
		if (Engine.instance.isSoundOn())
			mTone.startTone(ToneGenerator.TONE_PROP_BEEP, 100);

		if (mScore >= mLevel * 10)
		{
			mWaiting = true;
			++mLevel;
			startDialog(new GameIntent(this, new Level(mLevel, mScore, mLevel * 10), new SlideIn(SLIDE_IN_OR_OUT_TIME, Direction.Bottom)));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		// ExitDialog fades in over the game and pauses the engine once it is up.
		startDialog(new GameIntent(this, new ExitDialog(), null));
		return true;
	}

	@Override
	protected void onReturn(GameActivity screen, int value)
	{
		if (screen instanceof Level)
		{
			dropBall();
			mWaiting = false;
		}
		else if (value == GameOver.RESTART)
		{
			mLevel = 1;
			mScore = 0;
			dropBall();
			mWaiting = false;
		}
		else if (value == GameOver.SUBMIT || value == GameOver.QUIT)
		{
			if (value == GameOver.SUBMIT)
				LocalScoreHelper.addLocalScore(mScore);
			mTone.release();
			finish();
			Handler hd = ((Soccer)parentAct).GetAdHandler();
			hd.sendMessage(hd.obtainMessage(1));
		}
	}
}
