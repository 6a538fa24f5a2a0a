// Stand-in for the JuTui ad SDK, which can't be had: an interstitial ad; loadAd answers 'no fill' on onNoAd.
package com.jutui.ads.core.interstitial;

import android.app.Activity;
import android.content.Context;
import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.JuTuiBaseAd;
import com.jutui.ads.core.modle.AdError;

public class JuTuiInterstitialAd extends JuTuiBaseAd {
    private final JuTuiInterstitialListener listener;

    public JuTuiInterstitialAd(Context context, JuTuiAdSlot slot, JuTuiInterstitialListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onNoAd(AdError.noFill()); });
    }

    public void show(Activity activity) { }
}
