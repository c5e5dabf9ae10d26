// Part of the working replacement for the cc2d engine: a bitmap that shows a second one while pressed.
package com.cc2d.engine.scene;

import android.graphics.Bitmap;

import com.cc2d.engine.handlers.InstantHandler;

public class Button extends Sprite
{
	protected Bitmap					mTexturePressed		= null;
	private boolean						mPressed			= false;
	private InstantHandler				mHandler			= null;

	public Button(Bitmap texture, Bitmap texturePressed)
	{
		this(0, 0, texture, texturePressed);
	}

	public Button(int x, int y, Bitmap texture, Bitmap texturePressed)
	{
		super(x, y, texture);
		mTexturePressed = texturePressed;
	}

	public void setHandler(InstantHandler handler)
	{
		mHandler = handler;
	}

	public void setPressed(boolean pressed)
	{
		mPressed = pressed;
	}

	public void fireEvent()
	{
		if (mHandler != null)
			mHandler.onAction(this);
	}

	@Override
	protected Bitmap getTexture()
	{
		return mPressed ? mTexturePressed : mTexture;
	}
}
