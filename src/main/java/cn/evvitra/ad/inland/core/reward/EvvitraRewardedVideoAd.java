package cn.evvitra.ad.inland.core.reward;

import android.app.Activity;
import android.content.Context;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** A reward video of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraRewardedVideoAd extends EvvitraBaseAd {
    private EvvitraRewardVideoListener listener;

    public EvvitraRewardedVideoAd(Context context, EvvitraSlotConfig config) { }

    public EvvitraRewardedVideoAd setEvvitraRewardVideoListener(EvvitraRewardVideoListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected LoadFailure loadFailure() { return listener; }

    public void showAd(Activity activity) { }
}
