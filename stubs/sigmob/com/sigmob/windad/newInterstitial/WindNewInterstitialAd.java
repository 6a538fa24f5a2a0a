// Stand-in for the Sigmob ad SDK, which can't be had: an interstitial ad; every load answers 'no fill' on onInterstitialAdLoadError.
package com.sigmob.windad.newInterstitial;

import java.util.HashMap;
import com.sigmob.sdk.c;
import com.sigmob.windad.Reporter;
import com.sigmob.windad.WindAdError;

public class WindNewInterstitialAd extends c {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) { this.request = request; }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) { this.listener = listener; }

    public void loadAd() {
        Reporter.post(() -> {
            if (listener != null) listener.onInterstitialAdLoadError(WindAdError.noFill(), request.placementId);
        });
    }

    public void show(HashMap<String, Object> options) { }

    public void destroy() { listener = null; }
}
