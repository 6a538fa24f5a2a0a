// Stand-in for the Tencent GDT ad SDK, which can't be had: a splash placement; every fetch answers 'no fill' on onNoAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        Reporter.post(() -> { if (listener != null) listener.onNoAD(AdError.noFill()); });
    }

    public void showAd(ViewGroup container) { }
}
