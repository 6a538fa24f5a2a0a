package cn.evvitra.ad.inland.core.draw;

import android.app.Activity;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** A draw (video feed) ad of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraDrawAd extends EvvitraBaseAd {
    private EvvitraDrawListener listener;

    public EvvitraDrawAd(Activity activity, EvvitraSlotConfig config) { }

    public void setEvvitraDrawListener(EvvitraDrawListener listener) { this.listener = listener; }

    public void setAdVideoListener(EvvitraNativesAdVideoListener listener) { }

    @Override
    protected LoadFailure loadFailure() { return listener; }
}
