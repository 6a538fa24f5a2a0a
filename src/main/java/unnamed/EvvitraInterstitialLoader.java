package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interstitial loader for the Evvitra SDK; readiness follows the ad's own validity check, and
 * bidding outcomes are reported with a mapped bidder source.
 */
public final class EvvitraInterstitialLoader extends BaseLoadAd {

    @Nullable
    public EvvitraInterstitialAd interstitial;
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String adTag = "loadInterstitial___Evvitra";

    public EvvitraInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        loadCallback = mLoadCallBack;
    }

    public static EvvitraInterstitialAd getInterstitial(EvvitraInterstitialLoader loader) {
        return loader.interstitial;
    }

    public static String getAdTag(EvvitraInterstitialLoader loader) {
        return loader.adTag;
    }

    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        activity = (Activity) context;
        setAdLoad(loadAd);
        // Requests a fixed 1080x1920 slot with image scale 1, regardless of the actual screen
        // size.
        EvvitraSlotConfig config = new EvvitraSlotConfig.Builder()
                .setSlotID(loadAd.getCodeId())
                .setSize(1080, 1920)
                .setTolerateTime(5) //容忍超时
                .setImageScale(1)
                .build();
        interstitial = new EvvitraInterstitialAd(activity, config);
        interstitial.setEvvitraInterstitialListener(new InterstitialAdCallback(this, loadAd));
        // Loading starts only after the listener is set, so load results reach
        // InterstitialAdCallback.
        if (interstitial != null) {
            interstitial.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        AdLog.logWarn(adTag + "___isReady=" + (interstitial != null ? interstitial.isAdValid() : null), getAdLoad());
        // False when no ad exists or the SDK reports it invalid; in the first case the log shows
        // null.
        return (interstitial != null ? interstitial.isAdValid() : false) && interstitial != null;
    }

    @Override
    public void showAd() {
        if (interstitial != null) {
            interstitial.showAd(getActivity());
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData loserData, BinddingData winData) {
        if (interstitial != null) {
            // Price and source come from the winning bid, which may belong to another network.
            interstitial.notifyWinPrice(resolvePrice(winData), toBidderSource(winData));
        }
    }

    @Override
    public void onBiddingFailed(BinddingData winData) {
        if (interstitial != null) {
            // A loss is reported with the winner's price and source and a generic reason.
            interstitial.notifyWinPriceFailure(resolvePrice(winData), toBidderSource(winData), EvvitraLossReason.OtherReason);
        }
    }

    @Override
    public void destroy2() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        this.interstitial = null;
    }

    /**
     * Maps the winner's source code to a Evvitra bidder source; both CSJ variants count as
     * ChuanShanJia, and an unknown or missing code becomes OtherReason.
     */
    public static EvvitraBidderSource toBidderSource(@NotNull BinddingData winData) {
        String sdkTag = winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null ? winData.getMAdLoad().getAdSource().getCode() : null;
        if (Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            return EvvitraBidderSource.ChuanShanJia;
        }
        return Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_GDT.getCode()) ? EvvitraBidderSource.YouLiangHui :
                (Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_BD.getCode()) ? EvvitraBidderSource.BaiDu :
                        (Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_KS.getCode()) ? EvvitraBidderSource.KuaiShou :
                        (Intrinsics.areEqual(sdkTag, SdkEnum.TYPE_SigMob.getCode()) ? EvvitraBidderSource.Sigmob : EvvitraBidderSource.OtherReason)));
    }

    public Function1 getLoadCallBack() {
        return loadCallback;
    }

}
