package cn.evvitra.ad.inland.core.splash;

import android.content.Context;
import android.view.ViewGroup;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** A splash ad of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraSplashAd extends EvvitraBaseAd {
    private EvvitraSplashListener listener;

    public EvvitraSplashAd(Context context, EvvitraSlotConfig config) { }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) { this.listener = listener; }

    @Override
    protected LoadFailure loadFailure() { return listener; }

    public void showAd(Context context, ViewGroup container) { }
}
