package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;

/** Reward video events of the HX ad SDK, whose service can't be had. */
public interface HXRewardVideoAdInteractionListener {
    void onAdShow();
    void onAdShowError(AdError error);
    void onAdClick();
    void onVideoAdPlayStart();
    void onVideoAdPlayError(AdError error);
    void onVideoAdPlayEnd();
    void onUserRewarded();
    void onAdClose();
}
