package cn.evvitra.ad.inland.core.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/**
 * A banner ad of the RuiShi ad SDK, whose service can't be had: the banner is its own view, and
 * loadAd answers 'no fill' on onAdLoadFailure, on the main thread.
 */
public class EvvitraBannerAd extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private EvvitraBannerListener listener;

    public EvvitraBannerAd(Activity activity, EvvitraSlotConfig config) {
        super(activity);
    }

    public void setEvvitraBannerListener(EvvitraBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFailure(EvvitraAdError.noFill()); });
    }

    public boolean isAdValid() { return false; }

    public View getBannerView() { return this; }

    public void notifyWinPrice(double price, EvvitraBidderSource secondSource) { }

    public void notifyWinPriceFailure(double price, EvvitraBidderSource winSource, EvvitraLossReason reason) { }

    public void destroy() { }
}
