// Part of the working replacement for the cc2d engine: shows and hides a widget every interval.
package com.cc2d.engine.actions;

import com.cc2d.engine.scene.Widget;

public class Blink extends Action
{
	private long						mInterval			= 0;

	public Blink(long duration, long interval)
	{
		super(duration);
		mInterval = interval;
	}

	@Override
	protected void update(Widget w, long elapsed)
	{
		w.setVisible(elapsed >= mDuration || (elapsed / mInterval) % 2 == 0);
	}
}
