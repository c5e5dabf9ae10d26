// Part of the working replacement for the cc2d engine: anything placed on a screen, with its actions.
package com.cc2d.engine.scene;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cc2d.engine.Engine;
import com.cc2d.engine.actions.Action;

import java.util.ArrayList;

public class Widget
{
	private int							mX					= 0;
	private int							mY					= 0;
	protected int						mWidth				= 0;
	protected int						mHeight				= 0;
	private boolean						mVisible			= true;
	private ArrayList<Action>			mActions			= new ArrayList<Action>();

	protected Widget(int x, int y, int width, int height)
	{
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public void move(int x, int y)
	{
		mX = x;
		mY = y;
	}

	public int getX()
	{
		return mX;
	}

	public int getY()
	{
		return mY;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public int getXToPlaceAtCenter()
	{
		return (Engine.getWidth() - mWidth) / 2;
	}

	public int getYToPlaceAtCenter()
	{
		return (Engine.getHeight() - mHeight) / 2;
	}

	public void setVisible(boolean visible)
	{
		mVisible = visible;
	}

	public boolean isVisible()
	{
		return mVisible;
	}

	public void addAction(Action action)
	{
		mActions.add(action);
	}

	/**
	 * True while an action added to this widget is still running.
	 */
	public boolean hasAction()
	{
		return !mActions.isEmpty();
	}

	public boolean contains(float x, float y)
	{
		return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
	}

	/**
	 * Runs the actions for the frame; an ended action is removed before its handler is called.
	 */
	public void step(long elapsed)
	{
		for (Action action : new ArrayList<Action>(mActions))
		{
			if (action.step(this, elapsed))
			{
				mActions.remove(action);
				action.finished(this);
			}
		}
	}

	public void draw(Canvas canvas, Paint paint, int alpha)
	{
	}
}
