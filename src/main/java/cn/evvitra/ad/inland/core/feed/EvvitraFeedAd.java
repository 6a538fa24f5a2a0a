package cn.evvitra.ad.inland.core.feed;

import android.app.Activity;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/** A feed ad of the RuiShi ad SDK, whose service can't be had; it never fills. */
public class EvvitraFeedAd extends EvvitraBaseAd {
    private EvvitraFeedListener listener;

    public EvvitraFeedAd(Activity activity, EvvitraSlotConfig config) { }

    public void setEvvitraFeedListener(EvvitraFeedListener listener) { this.listener = listener; }

    @Override
    protected LoadFailure loadFailure() { return listener; }
}
