// Stand-in for the ads SDK's ad listener (com.google.android.gms.ads), which no registry serves
// here: each event does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
