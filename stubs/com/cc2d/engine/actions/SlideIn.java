// Part of the working replacement for the cc2d engine: moves a widget from outside the screen to its place.
package com.cc2d.engine.actions;

import com.cc2d.engine.common.Direction;
import com.cc2d.engine.scene.Widget;

public class SlideIn extends SlideOut
{
	public SlideIn(long duration, Direction direction)
	{
		super(duration, direction);
	}

	@Override
	protected void begin(Widget w)
	{
		super.begin(w);
		int x = mToX, y = mToY;
		mToX = mFromX;
		mToY = mFromY;
		mFromX = x;
		mFromY = y;
	}
}
