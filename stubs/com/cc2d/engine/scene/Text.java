// Part of the working replacement for the cc2d engine: a line of text; y is the top of the line.
package com.cc2d.engine.scene;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class Text extends Widget
{
	public enum Align
	{
		Left, Center
	}

	private int							mSize				= 0;
	private String						mText				= null;
	private Typeface					mTypeface			= null;
	private int							mColor				= 0;
	private Align						mAlign				= Align.Left;
	private int							mShadowColor		= 0;
	private int							mShadowOffset		= 0;

	public Text(int x, int y, int size, String text, Typeface typeface, int color, Align align)
	{
		super(x, y, 0, size);
		mSize = size;
		mText = text;
		mTypeface = typeface;
		mColor = color;
		mAlign = align;
	}

	public void setText(String text)
	{
		mText = text;
	}


	public void setShadow(int color, int offset)
	{
		mShadowColor = color;
		mShadowOffset = offset;
	}

	@Override
	public void draw(Canvas canvas, Paint paint, int alpha)
	{
		paint.setTypeface(mTypeface);
		paint.setTextSize(mSize);
		paint.setTextAlign(mAlign == Align.Center ? Paint.Align.CENTER : Paint.Align.LEFT);
		float baseline = getY() - paint.ascent();
		if (mShadowOffset != 0)
		{
			paint.setColor(mShadowColor);
			paint.setAlpha(alpha);
			canvas.drawText(mText, getX() + mShadowOffset, baseline + mShadowOffset, paint);
		}
		paint.setColor(mColor);
		paint.setAlpha(alpha);
		canvas.drawText(mText, getX(), baseline, paint);
	}
}
