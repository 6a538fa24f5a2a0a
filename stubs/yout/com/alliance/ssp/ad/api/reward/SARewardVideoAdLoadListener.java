// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: reward video load callbacks.
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onError(int code, String message);
    void onRewardVideoAdLoad(SARewardVideoAd ad);
    void onResourceLoad();
}
