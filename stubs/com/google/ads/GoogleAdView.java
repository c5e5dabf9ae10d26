// Plain stand-in for the ad service's view: a coloured area that keeps the spec it was asked to show.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GoogleAdView extends View
{
	private AdSenseSpec					mSpec				= null;
	private int							mAutoRefreshSeconds	= 0;

	public GoogleAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAutoRefreshSeconds(int seconds)
	{
		mAutoRefreshSeconds = seconds;
	}

	public int getAutoRefreshSeconds()
	{
		return mAutoRefreshSeconds;
	}

	public void showAds(AdSenseSpec spec)
	{
		mSpec = spec;
	}

	public AdSenseSpec getAdSenseSpec()
	{
		return mSpec;
	}
}
