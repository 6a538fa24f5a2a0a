// Stand-in for the BeiZi ad SDK, which can't be had: a native (feed) ad that never fills.
package com.beizi.fusion;

import android.content.Context;
import java.util.Map;

public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener, long timeout, int adCount) {
        this.listener = listener;
    }

    public void loadAd(float widthDp, float heightDp) {
        NoFill.post(() -> listener.onAdFailed(NoFill.CODE));
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }
}
