/*
 * Wraps one Wangmai WMAdInterstitial for the mediation layer. load2 must run first: it stores the
 * context and LoadAd, builds a full-screen slot, attaches an InterstitialAdListenerAdapter for
 * this object, and starts the load. isReady, showAd, the bidding notices and destroy2 all act on
 * the stored interstitial and do nothing once it is null. The load callback given to the
 * constructor is exposed through getLoadCallback.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.wangmai.appsdkdex.ads.WMAdInterstitial;
import com.wangmai.common.bean.WMAdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WmInterstitialAd extends BaseLoadAd {

    @Nullable
    public Context context;

    @Nullable
    public WMAdInterstitial interstitial;

    /**
     * Takes a pair of success flag and ad. The constructor rejects a null callback.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag = "loadInterstitial___WM";

    public WmInterstitialAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final WMAdInterstitial getInterstitial(WmInterstitialAd wmInterstitialAd) {
        return wmInterstitialAd.interstitial;
    }

    public static final String getTag(WmInterstitialAd wmInterstitialAd) {
        return wmInterstitialAd.tag;
    }

    @Override
    public final void destroy2() {
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        if (wMAdInterstitial != null) {
            wMAdInterstitial.destroy();
        }
        // Nulling the field makes later calls to isReady return false and turns showAd, the
        // bidding notices and destroy2 into no-ops.
        this.interstitial = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        sb.append(wMAdInterstitial != null ? Boolean.valueOf(wMAdInterstitial.isReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        WMAdInterstitial wMAdInterstitial2 = this.interstitial;
        // True only when an interstitial exists and reports ready. With none, it logs
        // "___isReady=null" and returns false.
        return (wMAdInterstitial2 != null ? wMAdInterstitial2.isReady() : false) && this.interstitial != null;
    }

    public final void load2(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        // setAdLoad runs before getAdLoad is read below for the mute flag.
        setAdLoad(loadAd);
        WMAdSlot.Builder builder = new WMAdSlot.Builder().setSlotId(loadAd.getCodeId());
        LoadAd adLoad = getAdLoad();
        // Muted only when videoMuted is 1. The size is screen width by display height in pixels,
        // and the adapter receives this object and the LoadAd.
        this.interstitial = new WMAdInterstitial(builder.setMuted(adLoad != null && adLoad.getVideoMuted() == 1).setAdSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics2(context, "context").heightPixels).builder(), new InterstitialAdListenerAdapter(this, loadAd));
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        if (wMAdInterstitial != null) {
            // The load is requested only after the field holds the new interstitial.
            wMAdInterstitial.load();
        }
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData binddingData) {
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        if (wMAdInterstitial != null) {
            // Win and loss are both sent with null info, and nothing is sent when no interstitial
            // exists.
            wMAdInterstitial.sendLossNotificationWithInfo(null);
        }
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData binddingData2) {
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        if (wMAdInterstitial != null) {
            wMAdInterstitial.sendWinNotificationWithInfo(null);
        }
    }

    @Override
    public final void showAd() {
        WMAdInterstitial wMAdInterstitial = this.interstitial;
        if (wMAdInterstitial != null) {
            // Shows on the activity from getActivity. Nothing happens if load2 never ran or
            // destroy2 already cleared the ad.
            wMAdInterstitial.show(getActivity());
        }
    }
}
