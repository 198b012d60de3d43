// A plain stand-in for Google's Mobile Ads SDK: an ad loads at once and closes once shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Calls onAdClosed at once; the SDK waits for the user to dismiss the ad.
	 */
	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
