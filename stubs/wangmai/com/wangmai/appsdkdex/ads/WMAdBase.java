// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: what its ad objects offer; never ready, loads answer 'no fill' on onNoAd.
package com.wangmai.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;
import com.wangmai.common.Ilistener.XAdBaseListener;
import java.util.Map;

public abstract class WMAdBase {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void noFill(XAdBaseListener listener) {
        MAIN.post(() -> { if (listener != null) listener.onNoAd("no fill"); });
    }

    public boolean isReady() { return false; }

    public int getECPM() { return 0; }

    public void sendWinNotificationWithInfo(Map<String, Object> info) { }

    public void sendLossNotificationWithInfo(Map<String, Object> info) { }

    public void destroy() { }
}
