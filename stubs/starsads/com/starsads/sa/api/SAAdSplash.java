// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: a splash ad; every load answers 'no fill' on onAdFailed.
package com.starsads.sa.api;

import android.view.ViewGroup;
import com.starsads.core.bean.StarsAdError;

public class SAAdSplash extends SAAdBiddingReporter {
    public interface SASplashListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onAdExposure();
        void onAdClicked();
        void onAdClose();
    }

    private SASplashListener listener;

    public void setADListener(SASplashListener listener) { this.listener = listener; }

    public void load() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(new StarsAdError(-1, "no fill")); });
    }

    public void show(ViewGroup container) { }
}
