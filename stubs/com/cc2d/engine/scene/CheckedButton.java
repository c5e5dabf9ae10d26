// Part of the working replacement for the cc2d engine: an on/off button, its first bitmap while checked.
package com.cc2d.engine.scene;

import android.graphics.Bitmap;

public class CheckedButton extends Button
{
	private boolean						mChecked			= true;

	public CheckedButton(Bitmap texture, Bitmap textureUnchecked)
	{
		super(texture, textureUnchecked);
	}

	public CheckedButton(int x, int y, Bitmap texture, Bitmap textureUnchecked)
	{
		super(x, y, texture, textureUnchecked);
	}

	public void check(boolean checked)
	{
		mChecked = checked;
	}

	@Override
	public void fireEvent()
	{
		mChecked = !mChecked;
		super.fireEvent();
	}

	@Override
	protected Bitmap getTexture()
	{
		return mChecked ? mTexture : mTexturePressed;
	}
}
