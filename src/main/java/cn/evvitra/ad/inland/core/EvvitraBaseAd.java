package cn.evvitra.ad.inland.core;

import android.os.Handler;
import android.os.Looper;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * What every ad of the RuiShi ad SDK, whose service can't be had offers: loadAd answers 'no fill' to the listener's onAdLoadFailure on the
 * main thread; bidding notices go nowhere.
 */
public abstract class EvvitraBaseAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface LoadFailure {
        void onAdLoadFailure(EvvitraAdError error);
    }

    protected abstract LoadFailure loadFailure();

    public void loadAd() {
        MAIN.post(() -> {
            LoadFailure listener = loadFailure();
            if (listener != null) listener.onAdLoadFailure(EvvitraAdError.noFill());
        });
    }

    public void notifyWinPrice(int price, EvvitraBidderSource secondSource) { }

    public void notifyWinPriceFailure(int price, EvvitraBidderSource winSource, EvvitraLossReason reason) { }

    public void destroy() { }
}
