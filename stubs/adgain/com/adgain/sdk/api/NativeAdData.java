// Stand-in for the AdGain ad SDK, which can't be had: one loaded feed ad; the stand-in never hands one out.
package com.adgain.sdk.api;

import android.view.View;
import java.util.Map;

public interface NativeAdData {
    View getFeedView();
    int getPrice();
    void setNativeAdEventListener(NativeAdAllEventListener listener);
    void sendWinNotification(Map<String, Object> info);
    void sendLossNotification(Map<String, Object> info);
    void destroy();
}
