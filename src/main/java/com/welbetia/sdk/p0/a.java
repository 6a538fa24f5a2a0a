package com.welbetia.sdk.p0;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the ads of the HX ad SDK, whose service can't be had (the SDK names it p0.a): never ready, loads answer 'no fill'
 * through {@link #reportNoFill} on the main thread.
 */
public abstract class a {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected static void reportNoFill(Runnable report) { MAIN.post(report); }

    public abstract void loadAd();

    public boolean isReady() { return false; }

    public double getECPM() { return 0; }

    public void destroy() { }
}
