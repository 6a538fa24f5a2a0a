// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: a splash ad; loadAd answers 'no fill' on onAdLoadFailed.
package com.ubix.ssp.open.splash;

import android.app.Activity;
import android.view.ViewGroup;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseManager;

public class UBiXSplashManager extends UBiXBaseManager {
    private UBiXSplashAdListener listener;

    public void loadSplashAd(Activity activity, String slotId, UBiXSplashAdListener listener) { this.listener = listener; }

    public void setSkipTime(int millis) { }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFailed(AdError.noFill()); });
    }

    public void showAd(ViewGroup container) { }
}
