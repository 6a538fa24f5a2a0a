// Stand-in for the Baidu Mobads ad SDK, which can't be had: an interstitial ad; every load answers 'no fill' on onNoAd.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BiddingAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) { }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        Reporter.post(() -> { if (listener != null) listener.onNoAd(0, "no fill"); });
    }

    public void show(Activity activity) { }
}
