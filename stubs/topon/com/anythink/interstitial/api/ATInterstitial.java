// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: an interstitial placement; every load answers 'no fill' on onInterstitialAdLoadFail.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Reporter;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) { }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        Reporter.post(() -> { if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill()); });
    }

    public boolean isAdReady() { return false; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void show(Activity activity) { }
}
