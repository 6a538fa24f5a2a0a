// Stand-in for the BeiZi ad SDK, which can't be had: an interstitial ad that never fills.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

public class InterstitialAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(Context context, String adUnitId, InterstitialAdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> listener.onAdFailed(NoFill.CODE));
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
