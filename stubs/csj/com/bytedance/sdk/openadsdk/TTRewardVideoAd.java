// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: a loaded reward video; never handed out by the stand-in.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);
        void onRewardArrived(boolean verify, int rewardType, Bundle extra);
        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity);
    MediationBaseManager getMediationManager();
}
