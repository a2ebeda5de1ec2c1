// Stand-in for Google Mobile Ads' interstitial load callback, which the registries here do not
// serve.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
	/**
	 * The library's callback also has onAdFailedToLoad, which this stub lacks.
	 */
	public abstract void onAdLoaded(InterstitialAd ad);
}
