// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: what its ad managers offer; never valid, bidding notices go nowhere.
package com.ubix.ssp.open;

import android.os.Handler;
import android.os.Looper;

public abstract class UBiXBaseManager {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isValid() { return false; }

    public long getPrice() { return 0; }

    public void winNotice(long price) { }

    public void lossNotice(UBiXAdLossInfo info) { }

    public void destroy() { }
}
