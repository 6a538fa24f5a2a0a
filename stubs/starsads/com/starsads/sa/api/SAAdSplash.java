// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: splash callbacks.
package com.starsads.sa.api;

import com.starsads.core.bean.StarsAdError;

public abstract class SAAdSplash extends SAAdBiddingReporter {
    public interface SASplashListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onAdExposure();
        void onAdClicked();
        void onAdClose();
    }
}
