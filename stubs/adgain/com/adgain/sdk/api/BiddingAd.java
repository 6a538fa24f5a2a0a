// Stand-in for the AdGain ad SDK, which can't be had: what its ad objects offer; never ready, bidding notices go nowhere.
package com.adgain.sdk.api;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;

public abstract class BiddingAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isReady() { return false; }

    public void sendWinNotification(Map<String, Object> info) { }

    public void sendLossNotification(Map<String, Object> info) { }

    public void destroy() { }
}
