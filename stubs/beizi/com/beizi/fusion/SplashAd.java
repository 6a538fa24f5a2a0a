// Stand-in for the BeiZi ad SDK, which can't be had: a splash ad that never fills.
package com.beizi.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.Map;

/**
 * Never fills: loadAd posts a load failure on the main thread, isValid stays false and show adds
 * nothing to the container.
 */
public class SplashAd {
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        NoFill.post(() -> listener.onAdFailedToLoad(NoFill.CODE));
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
