package com.welbetia.sdk.api.natives;

import android.content.Context;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.p0.a;

/** The feed loader of the HX ad SDK, whose service can't be had; loadAd answers 'no fill' on onAdLoadError. */
public class HXNativeAd extends a {
    private final HXNativeAdListener listener;

    public HXNativeAd(Context context, HXNativeAdRequest request, HXNativeAdListener listener) { this.listener = listener; }

    @Override
    public void loadAd() { reportNoFill(() -> { if (listener != null) listener.onAdLoadError(AdError.noFill()); }); }
}
