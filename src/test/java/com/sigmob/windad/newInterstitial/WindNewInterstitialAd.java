// Test-side fake Sigmob interstitial, in place of the stand-in for the tests: a placement id "fill-<eCPM>" fills with
// that eCPM string; any other id answers 'no fill' as the stand-in does.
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
            if (listener == null) return;
            if (getEcpm() != null) listener.onInterstitialAdLoadSuccess(request.placementId);
            else listener.onInterstitialAdLoadError(WindAdError.noFill(), request.placementId);
        });
    }

    @Override public String getEcpm() {
        return request.placementId != null && request.placementId.startsWith("fill-") ? request.placementId.substring(5) : null;
    }

    public void show(HashMap<String, Object> options) { }

    public void destroy() { listener = null; }
}
