package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad library's banner view; there is no ad network here, the request is kept. */
public class AdView extends View {
	public String adUnitId;
	public AdSize adSize;
	public AdRequest request;

	public AdView (Context context) {
		super(context);
	}

	public void setAdUnitId (String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize (AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * This only keeps the request here; the library's AdView throws unless the ad size and unit ID
	 * are set first.
	 */
	public void loadAd (AdRequest request) {
		this.request = request;
	}
}
