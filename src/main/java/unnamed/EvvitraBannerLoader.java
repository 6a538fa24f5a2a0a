/*
 * Loads an Evvitra banner for one slot, places it in the base class's container on showAd, and
 * passes bidding results to the banner. load stores the Activity and adLoad, builds the banner
 * from a slot config, and attaches a BannerAdCallback before it starts loading. bannerAd is the
 * state everything else shares: readiness, display and both bidding notices go through it. After
 * destroy2 clears it, isReady returns false and the bidding notices do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Evvitra banner loader. It must be given an Activity, and it reports through loadCallback, which
 * the SDK listener set in load drives.
 */
public final class EvvitraBannerLoader extends BaseLoadAd {
    @NotNull
    public String adTag = "loadBanner___Evvitra";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public EvvitraBannerAd bannerAd;

    @Nullable
    public Activity activity13;

    public EvvitraBannerLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final EvvitraBannerAd getBannerAd(EvvitraBannerLoader loader) {
        return loader.bannerAd;
    }

    public static final String getAdTag(EvvitraBannerLoader loader) {
        return loader.adTag;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");

        // A non-Activity context fails this cast with ClassCastException before any field is set.
        Activity activity = (Activity) context;
        this.activity13 = activity;
        this.setAdLoad(loadAd);

        // Tolerate time and image scale are the same for every slot; only the slot ID comes from
        // loadAd.
        EvvitraSlotConfig slotConfig = new EvvitraSlotConfig.Builder()
                .setSlotID(loadAd.getCodeId())
                .setTolerateTime(5.0f)
                .setImageScale(1)
                .build();

        this.bannerAd = new EvvitraBannerAd(activity, slotConfig);
        EvvitraBannerAd evvitraBannerAd = this.bannerAd;
        if (evvitraBannerAd != null) {
            // The listener is attached before loadAd is called, so it is already in place for
            // whatever the load reports.
            evvitraBannerAd.setEvvitraBannerListener(new BannerAdCallback(this, loadAd));
        }
        EvvitraBannerAd evvitraBannerAd2 = this.bannerAd;
        if (evvitraBannerAd2 != null) {
            evvitraBannerAd2.loadAd();
        }
    }

    @Override
    public final boolean isReady() {
        StringBuilder append = new StringBuilder().append(adTag).append("___isReady=");
        EvvitraBannerAd evvitraBannerAd = this.bannerAd;
        // The logged value reads "null" when no banner exists.
        AdUtils.logWarn(append.append(evvitraBannerAd != null ? Boolean.valueOf(evvitraBannerAd.isAdValid()) : null).toString(), this.getAdLoad());

        EvvitraBannerAd evvitraBannerAd2 = this.bannerAd;
        // A null bannerAd gives false. The trailing null check never changes a true result,
        // because isAdValid was already called on a non-null banner.
        return (evvitraBannerAd2 != null ? evvitraBannerAd2.isAdValid() : false) && this.bannerAd != null;
    }

    @Override
    public final void showAd() {
        ViewGroup container = this.getContainer();
        if (container != null) {
            // Clearing the container first leaves the banner as its only child; without a
            // container, nothing is shown.
            container.removeAllViews();
            container.addView(bannerAd);
        }
    }

    @Override
    public final void destroy2() {
        EvvitraBannerAd evvitraBannerAd = this.bannerAd;
        if (evvitraBannerAd != null) {
            evvitraBannerAd.destroy();
        }
        // Nulling the field after destroy makes later isReady calls return false and later bidding
        // notices skip.
        this.bannerAd = null;
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData binddingData, @NotNull BinddingData binddingData2) {
        EvvitraBannerAd evvitraBannerAd = this.bannerAd;
        if (evvitraBannerAd != null) {
            // Both the win price and the source come from binddingData2; the first argument is not
            // read.
            evvitraBannerAd.notifyWinPrice(
                    resolvePrice(binddingData2),
                    toBidderSource(binddingData2)
            );
        }
    }

    @Override
    public final void onBiddingFailed(@NotNull BinddingData binddingData) {
        EvvitraBannerAd evvitraBannerAd = this.bannerAd;
        if (evvitraBannerAd != null) {
            // Losses always carry OtherReason, together with the price and source of the bidding
            // data passed in.
            evvitraBannerAd.notifyWinPriceFailure(
                    resolvePrice(binddingData),
                    toBidderSource(binddingData),
                    EvvitraLossReason.OtherReason
            );
        }
    }

    // Maps the winning ad source to the Evvitra bidder source
    public static EvvitraBidderSource toBidderSource(BinddingData binddingData) {
        // A null adLoad or adSource leaves adSource null, which falls through to OtherReason. CSJ
        // and GroMore both map to ChuanShanJia, and TopOn has no branch of its own, so it also
        // ends at OtherReason.
        String adSource = null;
        LoadAd adload = binddingData.getMAdLoad();
        if (adload != null && adload.getAdSource() != null) {
            adSource = adload.getAdSource().getCode();
        }

        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            return EvvitraBidderSource.ChuanShanJia;
        }
        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_GDT.getCode())) {
            return EvvitraBidderSource.YouLiangHui;
        }
        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_BD.getCode())) {
            return EvvitraBidderSource.BaiDu;
        }
        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_KS.getCode())) {
            return EvvitraBidderSource.KuaiShou;
        }
        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_SigMob.getCode())) {
            return EvvitraBidderSource.Sigmob;
        }
        return EvvitraBidderSource.OtherReason;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
