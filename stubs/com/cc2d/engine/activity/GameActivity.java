// Part of the working replacement for the cc2d engine: a screen of layers on the engine's stack.
package com.cc2d.engine.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cc2d.engine.Engine;
import com.cc2d.engine.actions.Action;
import com.cc2d.engine.handlers.ActionHandler;
import com.cc2d.engine.scene.Button;
import com.cc2d.engine.scene.Layer;
import com.cc2d.engine.scene.Widget;

import java.util.ArrayList;

public class GameActivity extends Widget
{
	private static final int			FADE_TIME			= 300;

	private ArrayList<Layer>			mLayers				= new ArrayList<Layer>();
	private float						mAlpha				= 1.0f;
	private boolean						mHidden				= false;
	private int							mReturnValue		= 0;
	private Button						mPressed			= null;

	public GameActivity()
	{
		super(0, 0, Engine.getWidth(), Engine.getHeight());
	}

	public Layer createLayer()
	{
		Layer layer = new Layer();
		mLayers.add(layer);
		return layer;
	}

	public void setAlpha(float alpha)
	{
		mAlpha = alpha;
	}

	/**
	 * Called when the screen goes on the stack and when it comes back after startActivity; it fades
	 * the screen up to full alpha.
	 */
	public void onStart()
	{
		addAction(new Action(FADE_TIME)
		{
			@Override
			protected void update(Widget w, long elapsed)
			{
				mAlpha = Math.max(mAlpha, elapsed / (float) FADE_TIME);
			}
		});
	}

	public void onReady()
	{
	}

	/**
	 * Called every frame that the engine steps this screen.
	 */
	protected void onUpdate(long elapsed)
	{
	}

	/**
	 * Called when a screen started from this one finishes, with the value that it set.
	 */
	protected void onReturn(GameActivity screen, int value)
	{
	}

	public void onTouchEvent(MotionEvent event)
	{
		float x = event.getX() - getX(), y = event.getY() - getY();
		Button hit = null;
		for (Layer layer : mLayers)
		{
			Button b = layer.buttonAt(x, y);
			if (b != null)
				hit = b;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			mPressed = hit;
			if (hit != null)
				hit.setPressed(true);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP && mPressed != null)
		{
			mPressed.setPressed(false);
			if (hit == mPressed)
				hit.fireEvent();
			mPressed = null;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	/**
	 * The new screen goes on top; this one slides out and is not drawn until the new one finishes.
	 */
	public void startActivity(GameIntent intent)
	{
		final GameActivity from = intent.mFrom;
		if (intent.mOut == null)
			from.mHidden = true;
		else
		{
			intent.mOut.setActionHandle(new ActionHandler()
			{
				@Override
				public void onFinished(Widget w)
				{
					from.mHidden = true;
				}
			});
			from.addAction(intent.mOut);
		}
		startDialog(intent);
	}

	/**
	 * The new screen goes on top and this one stays drawn under it.
	 */
	public void startDialog(GameIntent intent)
	{
		Engine.instance.push(intent.mTo, intent.mIn);
	}

	public void finish()
	{
		GameActivity below = Engine.instance.remove(this);
		if (below.mHidden)
		{
			below.mHidden = false;
			below.move(0, 0);
			below.onStart();
		}
		below.onReturn(this, mReturnValue);
	}

	public void setRetureValue(int value)
	{
		mReturnValue = value;
	}

	@Override
	public void step(long elapsed)
	{
		super.step(elapsed);
		for (Layer layer : mLayers)
			layer.step(elapsed);
		onUpdate(elapsed);
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int alpha)
	{
		if (mHidden)
			return;
		canvas.save();
		canvas.translate(getX(), getY());
		for (Layer layer : mLayers)
			layer.draw(canvas, paint, Math.round(alpha * Math.min(1.0f, mAlpha)));
		canvas.restore();
	}
}
