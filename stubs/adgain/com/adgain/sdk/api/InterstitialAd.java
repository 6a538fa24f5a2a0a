// Stand-in for the AdGain ad SDK, which can't be had: an interstitial ad; every load answers 'no fill' on onInterstitialAdLoadError.
package com.adgain.sdk.api;

import android.app.Activity;

public class InterstitialAd extends BiddingAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(AdRequest request, InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onInterstitialAdLoadError(AdError.noFill()); });
    }

    public void showAd(Activity activity) { }
}
