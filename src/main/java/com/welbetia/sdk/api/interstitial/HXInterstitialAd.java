package com.welbetia.sdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.p0.a;

/** An interstitial ad of the HX ad SDK, whose service can't be had; loadAd answers 'no fill' on onAdLoadError. */
public class HXInterstitialAd extends a {
    private final HXInterstitialAdListener listener;

    public HXInterstitialAd(Context context, HXInterstitialAdRequest request, HXInterstitialAdListener listener) { this.listener = listener; }

    @Override
    public void loadAd() { reportNoFill(() -> { if (listener != null) listener.onAdLoadError(AdError.noFill()); }); }

    public void setInteractionListener(HXInterstitialAdInteractionListener listener) { }

    public void showAd(Activity activity) { }
}
