// Part of the working replacement for the cc2d engine: moves a widget in a straight line.
package com.cc2d.engine.actions;

import com.cc2d.engine.scene.Widget;

public class Move extends Action
{
	protected int						mFromX				= 0;
	protected int						mFromY				= 0;
	protected int						mToX				= 0;
	protected int						mToY				= 0;

	public Move(long duration, int x, int y)
	{
		super(duration);
		mToX = x;
		mToY = y;
	}

	@Override
	protected void begin(Widget w)
	{
		mFromX = w.getX();
		mFromY = w.getY();
	}

	@Override
	protected void update(Widget w, long elapsed)
	{
		float f = elapsed / (float) mDuration;
		w.move(Math.round(mFromX + (mToX - mFromX) * f), Math.round(mFromY + (mToY - mFromY) * f));
	}
}
