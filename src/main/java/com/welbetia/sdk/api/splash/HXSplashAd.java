package com.welbetia.sdk.api.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.p0.a;

/** A splash ad of the HX ad SDK, whose service can't be had; loadAd answers 'no fill' on onAdLoadError. */
public class HXSplashAd extends a {
    private final HXSplashAdListener listener;

    public HXSplashAd(Context context, HXSplashAdRequest request, HXSplashAdListener listener) { this.listener = listener; }

    @Override
    public void loadAd() { reportNoFill(() -> { if (listener != null) listener.onAdLoadError(AdError.noFill()); }); }

    public void setInteractionListener(HXSplashAdInteractionListener listener) { }

    public void showAd(ViewGroup container) { }
}
