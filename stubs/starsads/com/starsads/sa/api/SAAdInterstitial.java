// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: an interstitial ad; every load answers 'no fill' on onAdFailed.
package com.starsads.sa.api;

import android.app.Activity;
import com.starsads.core.bean.StarsAdError;

public class SAAdInterstitial extends SAAdBiddingReporter {
    public interface SAInterstitialListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onAdExposure();
        void onAdClicked();
        void onAdClose();
    }

    private SAInterstitialListener listener;

    public void setADListener(SAInterstitialListener listener) { this.listener = listener; }

    public void load() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(new StarsAdError(-1, "no fill")); });
    }

    public void show(Activity activity) { }
}
