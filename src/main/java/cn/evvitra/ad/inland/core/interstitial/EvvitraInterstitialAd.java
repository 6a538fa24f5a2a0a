package cn.evvitra.ad.inland.core.interstitial;

import android.app.Activity;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** An interstitial ad of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraInterstitialAd extends EvvitraBaseAd {
    private EvvitraInterstitialListener listener;

    public EvvitraInterstitialAd(Activity activity, EvvitraSlotConfig config) { }

    public void setEvvitraInterstitialListener(EvvitraInterstitialListener listener) { this.listener = listener; }

    @Override
    protected LoadFailure loadFailure() { return listener; }

    public void showAd(Activity activity) { }
}
