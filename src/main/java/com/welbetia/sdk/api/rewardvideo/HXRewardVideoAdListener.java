package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;

/** Reward video load callbacks of the HX ad SDK, whose service can't be had. */
public interface HXRewardVideoAdListener {
    void onAdLoadSuccess(HXRewardVideoAd ad);
    void onAdLoadError(AdError error);
}
