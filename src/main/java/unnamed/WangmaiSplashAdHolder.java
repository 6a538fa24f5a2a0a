/*
 * Wraps one Wangmai splash ad in the shared BaseLoadAd lifecycle. load builds a full-screen slot
 * and starts loading with a SplashAdCallback that reports back to loadCallback and reaches this
 * holder through the static accessors. The splashAd field is the shared state that isReady,
 * showAd, destroy2 and the bidding hooks read, each guarding against null, so calls after destroy2
 * do nothing or return false.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.wangmai.appsdkdex.ads.WMAdSplashad;
import com.wangmai.common.bean.WMAdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WangmaiSplashAdHolder extends BaseLoadAd {
    @Nullable
    public WMAdSplashad splashAd;
    @Nullable
    public Context context;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public WangmaiSplashAdHolder(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadSplash___WM";
    }

    // Accessors used by the SDK callback listener.
    public static final WMAdSplashad getSplashAd(WangmaiSplashAdHolder holder) {
        return holder.splashAd;
    }

    public static final String getTag(WangmaiSplashAdHolder holder) {
        return holder.tag;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        // The slot size is the screen width from AdUtils.getScreenWidthPx by the display height in
        // pixels.
        WMAdSlot adSlot = new WMAdSlot.Builder().setSlotId(loadAd.getCodeId()).setAdSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics2(context, "context").heightPixels).builder();
        WMAdSplashad wMAdSplashad = new WMAdSplashad();
        // The field is assigned before load is called, so the callback can reach the ad through
        // getSplashAd as soon as it runs.
        this.splashAd = wMAdSplashad;
        wMAdSplashad.load(adSlot, new SplashAdCallback(this, loadAd));
    }

    @Override
    public final boolean isReady() {
        WMAdSplashad wMAdSplashad = this.splashAd;
        AdUtils.logWarn(this.tag + "___isReady=" + (wMAdSplashad != null ? Boolean.valueOf(wMAdSplashad.isReady()) : null), getAdLoad());
        WMAdSplashad wMAdSplashad2 = this.splashAd;
        return (wMAdSplashad2 != null ? wMAdSplashad2.isReady() : false) && this.splashAd != null;
    }

    @Override
    public final void showAd() {
        ViewGroup container = getContainer();
        // Nothing is shown unless both a container and a loaded ad are present.
        if (container != null) {
            WMAdSplashad wMAdSplashad = this.splashAd;
            if (wMAdSplashad != null) {
                wMAdSplashad.show(container);
            }
        }
    }

    @Override
    public final void destroy2() {
        WMAdSplashad wMAdSplashad = this.splashAd;
        if (wMAdSplashad != null) {
            wMAdSplashad.destroy();
        }
        // Clearing the field makes isReady return false afterwards and turns showAd and the
        // bidding hooks into no-ops.
        this.splashAd = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final void onBiddingSuccess(BinddingData localBid, BinddingData firstPlaceCompetingProduct) {
        WMAdSplashad wMAdSplashad = this.splashAd;
        if (wMAdSplashad != null) {
            // Win and loss notices both send null info, so neither the local bid nor the competing
            // bid data reaches the SDK.
            wMAdSplashad.sendWinNotificationWithInfo(null);
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData firstPlaceCompetingProduct) {
        WMAdSplashad wMAdSplashad = this.splashAd;
        if (wMAdSplashad != null) {
            wMAdSplashad.sendLossNotificationWithInfo(null);
        }
    }
}
