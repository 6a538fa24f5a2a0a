package com.tapsdk.tapad;

import android.app.Activity;

/** A loaded reward video of the TapTap ad SDK, whose service can't be had; never handed out. */
public interface TapRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow(TapRewardVideoAd ad);
        void onAdClick(TapRewardVideoAd ad);
        void onAdClose(TapRewardVideoAd ad);
        void onVideoComplete(TapRewardVideoAd ad);
        void onVideoError(TapRewardVideoAd ad);
        void onSkippedVideo(TapRewardVideoAd ad);
        void onRewardVerify(TapRewardVideoAd ad, boolean verify, int amount, String name, int code, String msg);
    }

    boolean isValid();
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);
}
