// Stand-in for the FunLink ad SDK, which can't be had: an interstitial ad; requestInterstitial answers 'no fill' on onAdFailed.
package com.fl.saas.adx.api;

import android.app.Activity;
import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;

public class FLInterstitial extends BaseAPI {
    private AdViewInterstitialListener listener;

    public void requestInterstitial() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(FLError.noFill()); });
    }

    public void show() { }

    public static class Builder {
        private final FLInterstitial ad = new FLInterstitial();

        public Builder(Activity activity) { }

        public Builder setKey(String key) { return this; }
        public Builder setInterstitialListener(AdViewInterstitialListener listener) { ad.listener = listener; return this; }
        public FLInterstitial build() { return ad; }
    }
}
