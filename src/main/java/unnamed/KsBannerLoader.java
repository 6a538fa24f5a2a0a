package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Unit;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kuaishou banner loader. It holds at most one KsBannerAd, sends bidding results to it and puts
 * its view into the container when shown. Nothing reaches Kuaishou while bannerAd is null.
 */
public final class KsBannerLoader extends BaseLoadAd {
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public KsBannerAd bannerAd;
    @Nullable
    public Activity activity;
    @NotNull
    public String logTag = "loadBanner___Ks";

    public KsBannerLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    // Tells Kuaishou which network won the bid.
    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        AdExposureFailedReason reason = new AdExposureFailedReason();
        reason.winEcpm = resolvePrice(binddingData);
        LoadAd adLoad = binddingData.getMAdLoad();
        String winnerCode = null;
        SdkEnum adSource;
        String code;
        if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
            code = adSource.getCode();
        } else {
            code = null;
        }
        // adnType is 1 when the winning source is Kuaishou itself, otherwise 2. Only in the second
        // case is a network name set.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            reason.adnType = 1;
        } else {
            reason.adnType = 2;
            // winnerCode is read the same way as code above, so both hold the same value.
            LoadAd winnerAdLoad = binddingData.getMAdLoad();
            if (winnerAdLoad != null) {
                SdkEnum winnerSource = winnerAdLoad.getAdSource();
                if (winnerSource != null) {
                    winnerCode = winnerSource.getCode();
                }
            }
            // Both CSJ and CSJ GroMore map to "chuanshanjia". Any code not listed, including null,
            // maps to "other".
            if (!Intrinsics.areEqual(winnerCode, SdkEnum.TYPE_CSJ.getCode()) && !Intrinsics.areEqual(winnerCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
                if (Intrinsics.areEqual(winnerCode, SdkEnum.TYPE_GDT.getCode())) {
                    reason.adnName = "guangdiantong";
                } else if (Intrinsics.areEqual(winnerCode, SdkEnum.TYPE_BD.getCode())) {
                    reason.adnName = "baidu";
                } else {
                    reason.adnName = "other";
                }
            } else {
                reason.adnName = "chuanshanjia";
            }
        }
        // With no loaded ad, or after destroyAd, the loss report is dropped.
        KsBannerAd ad = this.bannerAd;
        if (ad != null) {
            ad.reportAdExposureFailed(2, reason);
        }
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.setAdLoad(loadAd);
        // The context must be an Activity, or this cast throws ClassCastException. showAd passes
        // this activity to getView.
        this.activity = (Activity) context;
        // A null code id falls back to "0". A non-numeric id makes parseLong throw
        // NumberFormatException before any request is sent.
        KsScene scene = (new KsScene.Builder(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"))).build();
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsBannerAdListener(this, loadAd));
    }

    @Override
    public final void destroyAd() {
        // This only drops the reference. isReady then returns false and later bidding reports are
        // skipped.
        this.bannerAd = null;
    }

    @Override
    public final boolean isReady() {
        return this.bannerAd != null;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        KsBannerAd ad = this.bannerAd;
        if (ad != null) {
            ad.setBidEcpm(resolvePrice(binddingData), resolvePrice(binddingData2));
        }
    }

    @Override
    public final void showAd() {
        KsAdVideoPlayConfig.Builder builder = new KsAdVideoPlayConfig.Builder();
        LoadAd adLoad = this.getAdLoad();
        // Sound is on unless videoMuted is 1. With no LoadAd, sound stays off.
        boolean soundEnabled;
        if (adLoad != null) {
            int videoMuted = adLoad.getVideoMuted();
            soundEnabled = videoMuted != 1;
        } else {
            soundEnabled = false;
        }

        KsAdVideoPlayConfig config = builder.videoSoundEnable(soundEnabled).build();
        KsBannerAd ad = this.bannerAd;
        View view = ad != null ? ad.getView(this.activity, new KsBannerListenerAdapter(this), config) : null;
        ViewGroup container = this.getContainer();
        // The container is emptied first, so it holds only this banner after the add.
        if (container != null) {
            container.removeAllViews();
        }

        ViewGroup target = this.getContainer();
        if (target != null) {
            target.addView(view);
        }
    }

    /**
     * Static accessors for the log tag and the ad reference.
     */
    public static final String getLogTag(KsBannerLoader loader) {
        return loader.logTag;
    }

    public static final void setBannerAd(KsBannerLoader loader, KsBannerAd bannerAd) {
        loader.bannerAd = bannerAd;
    }

    public static final KsBannerAd getBannerAd(KsBannerLoader loader) {
        return loader.bannerAd;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
