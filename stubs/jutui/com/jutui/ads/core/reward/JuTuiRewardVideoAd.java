// Stand-in for the JuTui ad SDK, which can't be had: a reward video; loadAd answers 'no fill' on onNoAd.
package com.jutui.ads.core.reward;

import android.app.Activity;
import android.content.Context;
import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.JuTuiBaseAd;
import com.jutui.ads.core.modle.AdError;

public class JuTuiRewardVideoAd extends JuTuiBaseAd {
    private final JuTuiRewardVideoAdListener listener;

    public JuTuiRewardVideoAd(Context context, JuTuiAdSlot slot, JuTuiRewardVideoAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onNoAd(AdError.noFill()); });
    }

    public void show(Activity activity) { }
}
