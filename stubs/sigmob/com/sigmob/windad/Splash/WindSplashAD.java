// Stand-in for the Sigmob ad SDK, which can't be had: a splash ad; every load answers 'no fill' on onSplashAdLoadFail.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;
import com.sigmob.sdk.base.m;
import com.sigmob.windad.Reporter;
import com.sigmob.windad.WindAdError;

public class WindSplashAD extends m {
    private final WindSplashAdRequest request;
    private WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        Reporter.post(() -> {
            if (listener != null) listener.onSplashAdLoadFail(WindAdError.noFill(), request.placementId);
        });
    }

    public boolean isReady() { return false; }

    public String getEcpm() { return null; }

    public void show(ViewGroup container) { }

    public void destroy() { listener = null; }
}
