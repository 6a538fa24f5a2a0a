// Stand-in for the AdGain ad SDK, which can't be had: a splash ad; every load answers 'no fill' on onSplashAdLoadFail.
package com.adgain.sdk.api;

import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    private final SplashAdListener listener;

    public SplashAd(AdRequest request, SplashAdListener listener, int timeout) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onSplashAdLoadFail(AdError.noFill()); });
    }

    public void showAd(ViewGroup container) { }
}
