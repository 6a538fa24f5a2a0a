// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: bidding notices of an ad; they go nowhere.
package com.starsads.sa.api;

import android.os.Handler;
import android.os.Looper;

public abstract class SAAdBiddingReporter {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void doBiding(boolean win, int price) { }

    public int getECPM() { return 0; }

    public void destroy() { }
}
