// Stand-in for the BeiZi ad SDK, which can't be had: reward video events.
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewarded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int code);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdShown();

    void onRewardedVideoCacheSuccess();

    void onRewardedVideoClick();

    void onRewardedVideoComplete();

    void onRewardedVideoPlayError();
}
