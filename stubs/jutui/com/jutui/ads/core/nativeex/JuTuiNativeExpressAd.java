// Stand-in for the JuTui ad SDK, which can't be had: the template ad loader; loadAd answers 'no fill' on onAdLoadFail.
package com.jutui.ads.core.nativeex;

import android.content.Context;
import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.JuTuiBaseAd;
import com.jutui.ads.core.modle.AdError;

public class JuTuiNativeExpressAd extends JuTuiBaseAd {
    private final JuTuiNativeExpressAdLoadListener listener;

    public JuTuiNativeExpressAd(Context context, JuTuiAdSlot slot, JuTuiNativeExpressAdLoadListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFail(AdError.noFill()); });
    }
}
