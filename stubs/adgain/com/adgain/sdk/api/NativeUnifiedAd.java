// Stand-in for the AdGain ad SDK, which can't be had: the feed loader; every load answers 'no fill' on onAdError.
package com.adgain.sdk.api;

public class NativeUnifiedAd extends BiddingAd {
    private final NativeAdLoadListener listener;

    public NativeUnifiedAd(AdRequest request, NativeAdLoadListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdError(AdError.noFill()); });
    }
}
