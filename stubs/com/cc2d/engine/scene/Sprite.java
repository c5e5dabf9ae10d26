// Part of the working replacement for the cc2d engine: a bitmap at a point.
package com.cc2d.engine.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Sprite extends Widget
{
	protected Bitmap					mTexture			= null;

	public Sprite(int x, int y, Bitmap texture)
	{
		super(x, y, texture.getWidth(), texture.getHeight());
		mTexture = texture;
	}

	protected Bitmap getTexture()
	{
		return mTexture;
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int alpha)
	{
		paint.setAlpha(alpha);
		canvas.drawBitmap(getTexture(), getX(), getY(), paint);
	}
}
