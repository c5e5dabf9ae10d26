// Part of the working replacement for the cc2d engine: a background bitmap, placed at the top left.
package com.cc2d.engine.scene;

import android.graphics.Bitmap;

public class FixedBackGround extends Sprite
{
	public FixedBackGround(Bitmap texture)
	{
		super(0, 0, texture);
	}
}
