// Stand-in for the JuTui ad SDK, which can't be had: a splash ad; loadAd answers 'no fill' on onNoAd.
package com.jutui.ads.core.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.JuTuiBaseAd;
import com.jutui.ads.core.modle.AdError;

public class JuTuiSplashAd extends JuTuiBaseAd {
    private final JuTuiSplashListener listener;

    public JuTuiSplashAd(Context context, JuTuiAdSlot slot, JuTuiSplashListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onNoAd(AdError.noFill()); });
    }

    public void show(ViewGroup container) { }
}
