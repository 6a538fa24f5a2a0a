// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: an interstitial ad; loadAd answers 'no fill' on onAdLoadFailed.
package com.ubix.ssp.open.interstitial;

import android.app.Activity;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseManager;

public class UBiXInterstitialManager extends UBiXBaseManager {
    private UBiXInterstitialAdListener listener;

    public void loadInterstitialAd(Activity activity, String slotId, UBiXInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFailed(AdError.noFill()); });
    }

    public void showAd(Activity activity) { }
}
