package com.welbetia.sdk.api.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.p0.a;

/** A reward video of the HX ad SDK, whose service can't be had; loadAd answers 'no fill' on onAdLoadError. */
public class HXRewardVideoAd extends a {
    private final HXRewardVideoAdListener listener;

    public HXRewardVideoAd(Context context, HXRewardVideoAdRequest request, HXRewardVideoAdListener listener) { this.listener = listener; }

    @Override
    public void loadAd() { reportNoFill(() -> { if (listener != null) listener.onAdLoadError(AdError.noFill()); }); }

    public void setInteractionListener(HXRewardVideoAdInteractionListener listener) { }

    public void showAd(Activity activity) { }
}
