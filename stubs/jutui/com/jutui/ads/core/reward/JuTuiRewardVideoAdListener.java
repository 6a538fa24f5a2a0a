// Stand-in for the JuTui ad SDK, which can't be had: reward video callbacks.
package com.jutui.ads.core.reward;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiRewardVideoAdListener {
    void onAdLoaded(IJuTuiBiddingAdData data);
    void onVideoCached();
    void onNoAd(AdError error);
    void onAdPresent();
    void onShowError(AdError error);
    void onAdClicked();
    void onVideoRewarded();
    void onVideoAdComplete();
    void onVideoSkipped();
    void onAdDismissed();
}
