// Stand-in for the AdGain ad SDK, which can't be had: a reward video; every load answers 'no fill' on onRewardAdLoadError.
package com.adgain.sdk.api;

import android.app.Activity;

public class RewardAd extends BiddingAd {
    private final RewardAdListener listener;

    public RewardAd(AdRequest request, RewardAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onRewardAdLoadError(AdError.noFill()); });
    }

    public void showAd(Activity activity) { }
}
