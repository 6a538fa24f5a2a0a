// Stand-in for the Baidu Mobads ad SDK, which can't be had: a splash ad; every load answers 'no fill' on onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends BiddingAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        Reporter.post(() -> { if (listener != null) listener.onAdFailed("no fill"); });
    }

    public void show(ViewGroup container) { }
}
