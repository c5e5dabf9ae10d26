// Working replacement for the cc2d 2D engine, written from this game's calls: a 480 x 320 logical
// screen scaled to one Android view, a stack of screens and a frame loop on the main thread.
package com.cc2d.engine;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cc2d.engine.actions.Action;
import com.cc2d.engine.activity.GameActivity;
import com.cc2d.engine.handlers.ActionHandler;
import com.cc2d.engine.scene.Widget;

import java.util.ArrayList;

public class Engine implements Runnable
{
	public static Engine				instance			= null;

	private static final int			WIDTH				= 480;
	private static final int			HEIGHT				= 320;
	private static final int			FRAME_TIME			= 16;

	private Activity					mActivity			= null;
	private View						mView				= null;
	private ArrayList<GameActivity>		mScreens			= new ArrayList<GameActivity>();
	private GameActivity				mTouched			= null;
	private Handler						mHandler			= new Handler(Looper.getMainLooper());
	private Paint						mPaint				= new Paint(Paint.ANTI_ALIAS_FLAG);
	private long						mLastFrame			= 0;
	private boolean						mPaused				= false;
	private boolean						mSoundOn			= true;
	private boolean						mVibrateOn			= true;

	public Engine(Activity activity)
	{
		instance = this;
		mActivity = activity;
		mView = new View(activity)
		{
			@Override
			protected void onDraw(Canvas canvas)
			{
				canvas.save();
				canvas.scale(mView.getWidth() / (float) WIDTH, mView.getHeight() / (float) HEIGHT);
				for (GameActivity screen : mScreens)
					screen.draw(canvas, mPaint, 255);
				canvas.restore();
			}

			@Override
			public boolean onTouchEvent(MotionEvent event)
			{
				// A touch goes to the screen that was on top when it went down, while that screen stays
				// on top, mapped back to the logical screen.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					mTouched = getTopActivity();
				if (mTouched == getTopActivity())
				{
					MotionEvent logical = MotionEvent.obtain(event);
					logical.setLocation(event.getX() * WIDTH / mView.getWidth(), event.getY() * HEIGHT / mView.getHeight());
					mTouched.onTouchEvent(logical);
					logical.recycle();
				}
				return true;
			}
		};
	}

	public static int getWidth()
	{
		return WIDTH;
	}

	public static int getHeight()
	{
		return HEIGHT;
	}

	public Activity getActivity()
	{
		return mActivity;
	}

	public View getView()
	{
		return mView;
	}

	/**
	 * Shows the first screen and starts the frame loop, which runs until the activity finishes.
	 */
	public void start(GameActivity first)
	{
		push(first, null);
		mLastFrame = SystemClock.uptimeMillis();
		mHandler.post(this);
	}

	@Override
	public void run()
	{
		if (mActivity.isFinishing())
			return;
		long now = SystemClock.uptimeMillis();
		long elapsed = now - mLastFrame;
		mLastFrame = now;
		// While paused only the top screen moves; a copy lets the screens start and finish others.
		ArrayList<GameActivity> stepped = new ArrayList<GameActivity>(mScreens);
		for (GameActivity screen : stepped)
		{
			if (!mPaused || screen == getTopActivity())
				screen.step(elapsed);
		}
		mView.invalidate();
		mHandler.postDelayed(this, FRAME_TIME);
	}

	public GameActivity getTopActivity()
	{
		return mScreens.get(mScreens.size() - 1);
	}

	/**
	 * Puts the screen on top; it is ready once its entry action has ended.
	 */
	public void push(final GameActivity screen, Action in)
	{
		mScreens.add(screen);
		screen.onStart();
		if (in == null)
		{
			screen.onReady();
			return;
		}
		in.setActionHandle(new ActionHandler()
		{
			@Override
			public void onFinished(Widget w)
			{
				screen.onReady();
			}
		});
		screen.addAction(in);
	}

	/**
	 * Takes the screen off the stack and returns the one now on top.
	 */
	public GameActivity remove(GameActivity screen)
	{
		mScreens.remove(screen);
		return getTopActivity();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return getTopActivity().onKeyDown(keyCode, event);
	}

	public void pause()
	{
		mPaused = true;
	}

	public void resume()
	{
		mPaused = false;
	}

	public boolean isPaused()
	{
		return mPaused;
	}

	public boolean isSoundOn()
	{
		return mSoundOn;
	}

	public void setSoundOn(boolean on)
	{
		mSoundOn = on;
	}

	public boolean isVibrateOn()
	{
		return mVibrateOn;
	}

	public void setVibrateOn(boolean on)
	{
		mVibrateOn = on;
	}
}
