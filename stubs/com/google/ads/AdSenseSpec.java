// Plain stand-in for the ad service's request spec: it keeps only the expand direction.
package com.google.ads;

public class AdSenseSpec
{
	public enum AdType
	{
		TEXT_IMAGE
	}

	public enum ExpandDirection
	{
		TOP, BOTTOM
	}

	private ExpandDirection				mExpandDirection	= null;

	/**
	 * This stub drops the client id and every setting but the expand direction; the ad library's
	 * spec keeps them for its requests.
	 */
	public AdSenseSpec(String clientId)
	{
	}

	public AdSenseSpec setCompanyName(String companyName)
	{
		return this;
	}

	public AdSenseSpec setAppName(String appName)
	{
		return this;
	}

	public AdSenseSpec setAdType(AdType adType)
	{
		return this;
	}

	public AdSenseSpec setKeywords(String keywords)
	{
		return this;
	}

	public AdSenseSpec setChannel(String channel)
	{
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection expandDirection)
	{
		mExpandDirection = expandDirection;
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean enabled)
	{
		return this;
	}

	public ExpandDirection getExpandDirection()
	{
		return mExpandDirection;
	}
}
