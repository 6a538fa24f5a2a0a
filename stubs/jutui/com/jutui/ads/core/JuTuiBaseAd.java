// Stand-in for the JuTui ad SDK, which can't be had: what its ad objects offer; never valid.
package com.jutui.ads.core;

import android.os.Handler;
import android.os.Looper;

public abstract class JuTuiBaseAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isValid() { return false; }

    public void destroy() { }
}
