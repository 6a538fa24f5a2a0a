// Test-side fake Sigmob reward video, in place of the stand-in for the tests: a placement id "fill-<eCPM>" fills with
// that eCPM string; any other id answers 'no fill' as the stand-in does.
package com.sigmob.windad.rewardVideo;

import java.util.HashMap;
import com.sigmob.sdk.c;
import com.sigmob.windad.Reporter;
import com.sigmob.windad.WindAdError;

public class WindRewardVideoAd extends c {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) { this.request = request; }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) { this.listener = listener; }

    public void loadAd() {
        Reporter.post(() -> {
            if (listener == null) return;
            if (getEcpm() != null) listener.onRewardAdLoadSuccess(request.placementId);
            else listener.onRewardAdLoadError(WindAdError.noFill(), request.placementId);
        });
    }

    @Override public String getEcpm() {
        return request.placementId != null && request.placementId.startsWith("fill-") ? request.placementId.substring(5) : null;
    }

    public void show(HashMap<String, Object> options) { }

    public void destroy() { listener = null; }
}
