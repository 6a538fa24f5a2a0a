// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: a reward video ad.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd extends PtgAd {
    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onRenderError(AdError error);
        void onRewardVerify(boolean verify, Bundle extra);
        void onSkippedVideo();
        void onVideoComplete();
        void onVideoError(int code, String message);
        void onVideoPause();
        void onVideoProgressUpdate(long current, long total);
        void onVideoResume();
        void onVideoStart();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
