// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a splash placement; every load answers 'no fill' on onNoAdError.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Reporter;

public class ATSplashAd {
    private ATSplashAdListener mListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.mListener = listener;
    }

    public void loadAd() {
        Reporter.post(() -> { if (mListener != null) mListener.onNoAdError(AdError.noFill()); });
    }

    public boolean isAdReady() { return false; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void show(Activity activity, ViewGroup container) { }
}
