// Part of the working replacement for the cc2d engine: which screen starts which, and their slides.
package com.cc2d.engine.activity;

import com.cc2d.engine.actions.Action;

public class GameIntent
{
	GameActivity	mFrom	= null;
	GameActivity	mTo		= null;
	Action			mOut	= null;
	Action			mIn		= null;

	public GameIntent(GameActivity from, GameActivity to, Action in)
	{
		this(from, to, null, in);
	}

	public GameIntent(GameActivity from, GameActivity to, Action out, Action in)
	{
		mFrom = from;
		mTo = to;
		mOut = out;
		mIn = in;
	}
}
