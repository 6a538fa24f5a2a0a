// Stand-in for the BeiZi ad SDK, which can't be had: a reward video that never fills.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

/**
 * Never fills: loadAd posts a load failure on the main thread, isLoaded stays false and showAd
 * does nothing.
 */
public class RewardedVideoAd {
    private final RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String adUnitId, RewardedVideoAdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(() -> listener.onRewardedVideoAdFailedToLoad(NoFill.CODE));
    }

    public boolean isLoaded() {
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
