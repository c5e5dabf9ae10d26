// Part of the working replacement for the cc2d engine: something a widget does over a time.
package com.cc2d.engine.actions;

import com.cc2d.engine.handlers.ActionHandler;
import com.cc2d.engine.scene.Widget;

public abstract class Action
{
	protected long						mDuration			= 0;
	private long						mElapsed			= -1;
	private ActionHandler				mHandler			= null;

	public Action(long duration)
	{
		mDuration = duration;
	}

	public void setActionHandle(ActionHandler handler)
	{
		mHandler = handler;
	}

	/**
	 * Advances the action; true once it has ended.
	 */
	public boolean step(Widget w, long elapsed)
	{
		if (mElapsed < 0)
		{
			mElapsed = 0;
			begin(w);
		}
		mElapsed = Math.min(mDuration, mElapsed + elapsed);
		update(w, mElapsed);
		return mElapsed >= mDuration;
	}

	public void finished(Widget w)
	{
		if (mHandler != null)
			mHandler.onFinished(w);
	}

	protected void begin(Widget w)
	{
	}

	protected abstract void update(Widget w, long elapsed);
}
