// Stand-in for the AdGain ad SDK, which can't be had: reward video callbacks.
package com.adgain.sdk.api;

public interface RewardAdListener {
    void onRewardAdLoadSuccess();
    void onRewardAdLoadCached();
    void onRewardAdLoadError(AdError error);
    void onRewardAdShow();
    void onRewardAdShowError(AdError error);
    void onRewardAdPlayStart();
    void onRewardAdPlayEnd();
    void onRewardAdClick();
    void onRewardVerify();
    void onAdSkip();
    void onRewardAdClosed();
}
