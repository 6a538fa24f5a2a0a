package com.jalnotra.open;

import android.os.Handler;
import android.os.Looper;

/** What the ad managers of the Jalnotra (KY) ad SDK, whose service can't be had offer: never ready, bidding notices go nowhere. */
public abstract class BaseManager {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected static final String NO_FILL = "no fill";

    public boolean isReady() { return false; }

    public void notifyWinPrice(int price) { }

    public void notifyLossReason(AdLossInfo info) { }

    public void destroy() { }
}
