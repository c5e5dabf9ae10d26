// Part of the working replacement for the cc2d engine: moves a widget from its place out of the screen.
package com.cc2d.engine.actions;

import com.cc2d.engine.Engine;
import com.cc2d.engine.common.Direction;
import com.cc2d.engine.scene.Widget;

public class SlideOut extends Move
{
	private Direction					mDirection			= null;

	public SlideOut(long duration, Direction direction)
	{
		super(duration, 0, 0);
		mDirection = direction;
	}

	@Override
	protected void begin(Widget w)
	{
		super.begin(w);
		mToX = mDirection == Direction.Left ? -w.getWidth() : mDirection == Direction.Right ? Engine.getWidth() : mFromX;
		mToY = mDirection == Direction.Bottom ? Engine.getHeight() : mFromY;
	}
}
