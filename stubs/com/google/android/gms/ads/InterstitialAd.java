// Stand-in for the ads SDK's full-screen ad (com.google.android.gms.ads), which no registry serves
// and no ad service answers here: a load reports onAdLoaded on the main looper once loadAd has
// returned, and showing it reports onAdClosed the same way, as a user who closes the ad at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler mainHandler;
	private String adUnitId;
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mainHandler.post(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		mainHandler.post(new Runnable() {
			public void run() {
				listener.onAdClosed();
			}
		});
	}
}
