// Stand-in for the Tencent GDT ad SDK, which can't be had: an interstitial placement; every load answers 'no fill' on onNoAD.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) { }

    public void loadAD() { noFill(); }

    public void loadFullScreenAD() { noFill(); }

    private void noFill() {
        Reporter.post(() -> { if (listener != null) listener.onNoAD(AdError.noFill()); });
    }

    public void show() { }

    public void showFullScreenAD(Activity activity) { }
}
