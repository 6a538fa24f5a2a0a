// Stand-in for the JD ad SDK, which can't be had: a splash ad; every load answers 'no fill' on onLoadFailure.
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.jd.ad.sdk.dl.model.IJADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADSplash {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public JADSplash(Context context, JADSlot slot) { }

    public void loadAd(JADSplashListener listener) {
        MAIN.post(() -> { if (listener != null) listener.onLoadFailure(-1, "no fill"); });
    }

    public IJADExtra getJADExtra() { return null; }

    public void removeSplashView() { }

    public void destroy() { }
}
