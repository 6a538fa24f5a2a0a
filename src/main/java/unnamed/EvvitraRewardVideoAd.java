package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 激励广告
 */
public final class EvvitraRewardVideoAd extends BaseLoadAd {
    @Nullable
    public EvvitraRewardedVideoAd ad;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;
    @NotNull
    public String isLoadComplete;

    // Accessors used by the load listener.
    public static final EvvitraRewardedVideoAd getAd(EvvitraRewardVideoAd wrapper) {
        return wrapper.ad;
    }

    public static final String getIsLoadComplete(EvvitraRewardVideoAd wrapper) {
        return wrapper.isLoadComplete;
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        // The cast throws ClassCastException for any Context that is not an Activity, before any
        // ad is created.
        activity = (Activity) context;
        setLoadAd(loadAd);
        EvvitraSlotConfig config = new EvvitraSlotConfig.Builder().setSlotID(loadAd.getCodeId()).setSize(1080.0F, 1920.0F)
                .setTolerateTime(5.0F).setImageScale(1).build();
        (this.ad = new EvvitraRewardedVideoAd(context, config))
                .setEvvitraRewardVideoListener(new RewardVideoCallbackAdapter(this, loadAd));
        // The listener is attached before loadAd is called, so load callbacks cannot arrive
        // without it.
        EvvitraRewardedVideoAd ad = this.ad;
        if (ad != null) {
            ad.loadAd();
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData data) {
        EvvitraRewardedVideoAd ad = this.ad;
        if (ad != null) {
            // A loss reports the price and source taken from data, and the reason is always
            // OtherReason.
            ad.notifyWinPriceFailure(BaseLoadAd.resolvePrice(data), getBidderSource(data), EvvitraLossReason.OtherReason);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData data, BinddingData binddingData) {
        EvvitraRewardedVideoAd ad = this.ad;
        if (ad != null) {
            // A win reports the price and source of binddingData, the second argument, and not of
            // data.
            ad.notifyWinPrice(BaseLoadAd.resolvePrice(binddingData), getBidderSource(binddingData));
        }
    }

    @Override
    public final void destroy2() {
        // The ad is destroyed before the reference is dropped, so later isReady returns false and
        // showAd does nothing.
        EvvitraRewardedVideoAd ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        this.ad = null;
    }

    public EvvitraRewardVideoAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        loadCallBack = mLoadCallBack;
        // This is the prefix of the isReady log line, for example
        // "loadRewardVideo___Evvitra___isReady=true".
        isLoadComplete = "loadRewardVideo___Evvitra";
    }

    // Maps the bidding network of the given data to the Evvitra bidder source.
    public static EvvitraBidderSource getBidderSource(BinddingData data) {
        LoadAd mAdLoad = data.getMAdLoad();
        SdkEnum adSource;
        String code;
        if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // Worked mapping: TYPE_CSJ and TYPE_CSJ_GroMore give ChuanShanJia, TYPE_GDT gives
        // YouLiangHui, TYPE_BD gives BaiDu, TYPE_KS gives KuaiShou and TYPE_SigMob gives Sigmob.
        if (!Objects.equals(code, SdkEnum.TYPE_CSJ.getCode()) && !Objects.equals(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            if (Objects.equals(code, SdkEnum.TYPE_GDT.getCode())) {
                return EvvitraBidderSource.YouLiangHui;
            }
            if (Objects.equals(code, SdkEnum.TYPE_BD.getCode())) {
                return EvvitraBidderSource.BaiDu;
            }
            if (Objects.equals(code, SdkEnum.TYPE_KS.getCode())) {
                return EvvitraBidderSource.KuaiShou;
            }
            if (Objects.equals(code, SdkEnum.TYPE_SigMob.getCode())) {
                return EvvitraBidderSource.Sigmob;
            }
            // A null code or any unlisted network falls back to OtherReason.
            return EvvitraBidderSource.OtherReason;
        }
        return EvvitraBidderSource.ChuanShanJia;
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = new StringBuilder().append(isLoadComplete).append("___isReady=");
        EvvitraRewardedVideoAd ad = this.ad;
        AdLogger.log(builder.append(ad != null ? Boolean.valueOf(ad.isAdValid()) : null).toString(), getLoadAd());
        EvvitraRewardedVideoAd currentAd = this.ad;
        // Returns false whenever no ad is held. The log line then shows "null".
        return (currentAd != null ? currentAd.isAdValid() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        EvvitraRewardedVideoAd ad = this.ad;
        if (ad != null) {
            ad.showAd(getActivity());
        }
    }

    public final Function1 getLoadCallBack() {
        return loadCallBack;
    }
}
