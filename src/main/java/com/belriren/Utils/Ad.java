package com.belriren.Utils;

import android.app.Activity;

import com.google.ads.GoogleAdView;

/**
 * An ad provider that fills an ad area of an activity.
 */
public interface Ad {
	public void show(Activity curAct, GoogleAdView ad_area, boolean show_on_top);
}
