// Stand-in for the Tencent GDT ad SDK, which can't be had: a banner placement view; every load answers 'no fill' on onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        Reporter.post(() -> { if (listener != null) listener.onNoAD(AdError.noFill()); });
    }

    public boolean isValid() { return false; }

    public int getECPM() { return -1; }

    public void sendWinNotification(Map<String, Object> params) { }

    public void sendLossNotification(Map<String, Object> params) { }

    public void destroy() { }
}
