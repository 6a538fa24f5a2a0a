/*
 * Holds one Meishu splash ad for the bidding flow of BaseLoadAd. load records the context and
 * LoadAd, builds a SplashAdEventLoader with a full-screen slot and a SplashAdLoadCallback bound to
 * this holder, and starts loading. isReady becomes true once splashAd is set through setSplashAd.
 * Bidding outcomes are sent to the loaded ad as win or loss notifications, with prices from
 * resolvePrice. destroy2 releases the loader and clears the ad.
 */
package unnamed;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventLoader;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

public final class MeishuSplashAd extends BaseLoadAd {
    public Context context;
    public SplashAdEventLoader eventLoader;
    public SplashEventListener listener;
    public ISplashAd splashAd;
    public String loadTag = "loadSplash___Ms";

    public static String getLoadTag(MeishuSplashAd holder) {
        return holder.loadTag;
    }

    public static ISplashAd getSplashAd(MeishuSplashAd holder) {
        return holder.splashAd;
    }

    public static void setSplashAd(MeishuSplashAd holder, ISplashAd splashAd) {
        holder.splashAd = splashAd;
    }

    @Override
    public final boolean isReady() {
        return this.splashAd != null;
    }

    public MeishuSplashAd(SplashEventListener listener) {
        this.listener = listener;
    }

    public static SplashEventListener getListener(MeishuSplashAd holder) {
        return holder.listener;
    }

    /**
     * Only the container is checked here, so isReady must be true before calling, or
     * splashAd.showAd fails on null.
     */
    @Override
    public final void showAd() {
        if (getContainer() != null) {
            this.splashAd.showAd(getContainer());
        }
    }

    /**
     * The first BinddingData supplies the expected cost price and the second the highest losing
     * price. Nothing is sent if no ad has been stored.
     */
    @Override
    public final void onBiddingSuccess(final BinddingData binddingData, final BinddingData binddingData2) {
        if (this.splashAd != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("expectCostPrice", resolvePrice(binddingData));
            map.put("highestLossPrice", resolvePrice(binddingData2));
            this.splashAd.sendWinNotification(map);
        }
    }

    @Override
    public final void onBiddingFailed(final BinddingData binddingData) {
        if (this.splashAd != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("winPrice", resolvePrice(binddingData));
            // The loss notice always sends fixed lossReason and adnId values together with the
            // resolved winning price.
            map.put("lossReason", 10001);
            map.put("adnId", 2);
            this.splashAd.sendLossNotification(map);
        }
    }

    /**
     * The loader is nulled after destroy so a repeated call skips it, and clearing splashAd makes
     * isReady return false.
     */
    @Override
    public final void destroy2() {
        SplashAdEventLoader splashAdEventLoader = this.eventLoader;
        if (splashAdEventLoader != null) {
            splashAdEventLoader.destroy();
            this.eventLoader = null;
        }
        this.splashAd = null;
    }

    public final void load(final Context context, final LoadAd loadAd) {
        this.context = context;
        setAdLoad(loadAd);
        // The slot requests one ad sized to the screen width and the display height in pixels,
        // with the skip button shown, and a missing code id becomes an empty pid. 5000 is passed
        // as the loader's final argument.
        this.eventLoader = new SplashAdEventLoader(context, new MsAdSlot.Builder().setPid(loadAd.getCodeId() != null ? loadAd.getCodeId() : "").setFetchCount(1).setWidth(AdUtils.getScreenWidthPx(context)).setHeight(context.getResources().getDisplayMetrics().heightPixels).setIsHideSkipBtn(false).build(), new SplashAdLoadCallback(this), 5000);
        this.eventLoader.loadAd();
    }
}
