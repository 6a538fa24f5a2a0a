package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.interstitial.JuTuiInterstitialAd;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  * 类描述：锦推插屏广告切入
 */
public final class JuTuiInterstitialProvider extends BaseLoadAd {

    @Nullable
    public Context context;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String logTag = "loadInterstitial___JuT";

    @Nullable
    public JuTuiInterstitialAd interstitialAd;

    @Nullable
    public IJuTuiBiddingAdData biddingData;

    public JuTuiInterstitialProvider(@NotNull final Function1<?
            super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final String getLogTag(JuTuiInterstitialProvider provider) {
        return provider.logTag;
    }

    public static final void setBiddingData(JuTuiInterstitialProvider provider, IJuTuiBiddingAdData biddingData) {
        provider.biddingData = biddingData;
    }

    public final Function1 getLoadCallBack() {
        return loadCallback;
    }

    //----- base acts ---------

    public final void loadInterstitial(
            @NotNull Context context, @NotNull LoadAd loadAd
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);

        LoadAd adLoad = getAdLoad();
        // Muted only when getVideoMuted() is exactly 1. A null adLoad means unmuted.
        JuTuiAdSlot slot = new JuTuiAdSlot.Builder()
                .setSlotId(loadAd.getCodeId())
                .setAdType(2)
                .setMuted(adLoad != null && adLoad.getVideoMuted() == 1)
                .build();

        // Replaces any earlier ad held in interstitialAd.
        this.interstitialAd = new JuTuiInterstitialAd(
                context,
                slot,
                new JuTuiInterstitialCallback(this, loadAd)
        );
        // The load result arrives through the JuTuiInterstitialCallback built above.
        interstitialAd.loadAd();
    }

    @Override
    public final boolean isReady() {
        // Logs null instead of a validity flag when no ad has been created.
        AdUtils.logWarn(
                logTag + "___isReady=" + (interstitialAd != null ? interstitialAd.isValid() : null),
                getAdLoad()
        );
        // False when no ad exists or the ad reports itself invalid.
        return (interstitialAd != null ? interstitialAd.isValid() : false)
                && (interstitialAd != null);
    }

    @Override
    public final void showAd() {
        // Nothing is shown and nothing is reported when there is no activity or no ad.
        Activity a = getActivity();
        if (a != null) {
            if (interstitialAd != null) {
                interstitialAd.show(a);
            }
        }
    }

    @Override
    public final void onBiddingSuccess(
            @Nullable BinddingData binddingData, @Nullable BinddingData adBinddingData
    ) {
        // Does nothing until biddingData has been set through setBiddingData.
        if (biddingData != null) {
            // bidding竞价成功
            biddingData.notifyWin(BaseLoadAd.resolvePrice(binddingData));
        }
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData binddingData) {
        if (biddingData != null) {
            // bidding竞价失败
            biddingData.notifyLoss(BaseLoadAd.resolvePrice(binddingData), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
        }
    }

    @Override
    public final void destroy2() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Cleared so that isReady() returns false and showAd() does nothing after destroy.
        interstitialAd = null;
    }
}
