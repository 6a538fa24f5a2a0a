// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: a banner ad; every load answers 'no fill' on onAdFailed.
package com.starsads.sa.api;

import com.starsads.core.bean.StarsAdError;

public class SAAdBanner extends SAAdBiddingReporter {
    public interface SABannerListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onAdExposure();
        void onAdClicked();
        void onAdClose();
    }

    private SABannerListener listener;

    public void setADListener(SABannerListener listener) { this.listener = listener; }

    public void load() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(new StarsAdError(-1, "no fill")); });
    }

    public void show() { }
}
