// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: a reward video; every load answers 'no fill' on onAdFailed.
package com.starsads.sa.api;

import android.app.Activity;
import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.bean.SARewardServerCallBackInf;

public class SAAdRewardVideo extends SAAdBiddingReporter {
    public interface SARewardVideoListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onVideoCached();
        void onAdExposure();
        void onAdClicked();
        void onAdReward();
        void onRewardServerInf(SARewardServerCallBackInf info);
        void onVideoComplete();
        void onVideoSkip();
        void onAdClose();
    }

    private SARewardVideoListener listener;

    public void setADListener(SARewardVideoListener listener) { this.listener = listener; }

    public void load() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(new StarsAdError(-1, "no fill")); });
    }

    public void show(Activity activity) { }
}
