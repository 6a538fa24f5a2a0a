// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a reward video placement; every load answers 'no fill' on onRewardedVideoAdFailed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.Reporter;
import java.util.Map;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) { }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void load() {
        Reporter.post(() -> { if (listener != null) listener.onRewardedVideoAdFailed(AdError.noFill()); });
    }

    public boolean isAdReady() { return false; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(); }

    public void show(Activity activity) { }
}
