// Stand-in for the FunLink ad SDK, which can't be had: what its ad objects offer; never ready, bidding notices go nowhere.
package com.fl.saas.adx.base.base;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseAPI {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isReady() { return false; }

    public void biddingResultUpload(boolean win, int price, int secondPrice) { }

    public void destroy() { }
}
