// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: reward video callbacks.
package com.ubix.ssp.open.video;

import com.ubix.ssp.open.AdError;

public interface UBiXRewardVideoAdListener {
    void onAdLoadSucceed();
    void onVideoCached();
    void onError(AdError error);
    void onAdExposed();
    void onVideoPlayStarted();
    void onVideoClicked();
    void onVideoPlayCompleted();
    void onVideoSkipped();
    void onVideoRewarded();
    void onVideoRewardVerify(boolean verified, UBiXRewardInfo info);
    void onAdClosed();
}
