/*
 * Shows text-and-image AdSense ads in a GoogleAdView inside an Activity. The static entry point
 * hands off to the shared instance. That instance looks up the view by id, then configures and
 * starts ads on it, and does nothing if the view is absent.
 */
package com.belriren.Utils;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.util.Random;

public class AdController implements  Ad{
	private static final long serialVersionUID = 1L;
	public static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	public static final String APP_NAME= "Crazy Soccer";
	public static final String COMPANY_NAME="examplesoft";
	public static final String CHANNEL_ID="CHANNEL_ID_PLACEHOLDER";
	
	private static Random _randomSrc = new Random();
	/**
	 * Shared instance that initAdArea calls into, so callers never need to create one.
	 */
	public static final	AdController INSTANCE = new AdController();
	
	static public void initAdArea(Activity curAct,int ad_area_id, boolean show_on_top) {
		INSTANCE.show(curAct,ad_area_id,show_on_top);
	}
	public void show(Activity curAct, int ad_area_id, boolean show_on_top) {
		// findViewById returns null for an id not in the current layout, and the overload below
		// then shows nothing.
		GoogleAdView ad_area = curAct.findViewById(ad_area_id);
		show(curAct,ad_area,show_on_top);
	}
	
	@Override
	public void show(Activity curAct,GoogleAdView ad_area, boolean show_on_top)
	{
		if(null != ad_area){
			ad_area.setVisibility(View.VISIBLE);
		
			String keywords="dance,music,toy,soccer,football,sport";
			AdSenseSpec adSenseSpec = ( new AdSenseSpec(CLIENT_ID))
	                .setCompanyName( COMPANY_NAME)
	                .setAppName(APP_NAME)
	                .setAdType(AdSenseSpec.AdType.TEXT_IMAGE)
	                .setKeywords(keywords)
	                .setChannel(CHANNEL_ID)
	                .setExpandDirection(show_on_top ? AdSenseSpec.ExpandDirection.TOP : AdSenseSpec.ExpandDirection.BOTTOM);
			adSenseSpec.setAdTestEnabled(false);
			// A value of 180 seconds means a new ad is requested every three minutes while the
			// view is shown.
			ad_area.setAutoRefreshSeconds(180);
			// Ads are requested only after the spec is fully built, so every setting above applies
			// to the first request.
			ad_area.showAds( adSenseSpec);
		}
		
	}
}
