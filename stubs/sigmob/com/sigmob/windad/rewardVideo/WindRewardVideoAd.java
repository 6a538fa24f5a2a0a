// Stand-in for the Sigmob ad SDK, which can't be had: a reward video; every load answers 'no fill' on onRewardAdLoadError.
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
            if (listener != null) listener.onRewardAdLoadError(WindAdError.noFill(), request.placementId);
        });
    }

    public void show(HashMap<String, Object> options) { }

    public void destroy() { listener = null; }
}
