package cn.evvitra.ad.inland.core.banner;

import android.app.Activity;
import android.view.View;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** A banner ad of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraBannerAd extends EvvitraBaseAd {
    private EvvitraBannerListener listener;

    public EvvitraBannerAd(Activity activity, EvvitraSlotConfig config) { }

    public void setEvvitraBannerListener(EvvitraBannerListener listener) { this.listener = listener; }

    @Override
    protected LoadFailure loadFailure() { return listener; }

    public View getBannerView() { return null; }
}
