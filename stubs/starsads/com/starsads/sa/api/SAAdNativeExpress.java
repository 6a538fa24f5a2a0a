// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: a template ad; every load answers 'no fill' on onAdFailed.
package com.starsads.sa.api;

import com.starsads.core.bean.StarsAdError;

public class SAAdNativeExpress extends SAAdBiddingReporter {
    public interface SANativeExpressListener {
        void onAdSucceed();
        void onAdFailed(StarsAdError error);
        void onAdRenderSuccess();
        void onAdRenderFailed();
        void onAdExposure();
        void onAdClicked();
        void onAdClose();
    }

    private SANativeExpressListener listener;

    public void setADListener(SANativeExpressListener listener) { this.listener = listener; }

    public void load() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(new StarsAdError(-1, "no fill")); });
    }

    public void show() { }
}
