/*
 * Loads a UBiX interstitial for one slot, shows it on request, and forwards bid outcomes to the
 * same manager. load stores the Activity and adLoad, creates a manager through UBiXAdManager,
 * registers the slot and a UbixInterstitialListener on it, and then calls loadAd.
 * interstitialManager is the shared state, and the other methods null-check it before use. A loss
 * is described by a UBiXAdLossInfo holding a fixed reason, the winner's price and a platform name
 * mapped from the winner's ad source.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;
import com.ubix.ssp.open.manager.UBiXAdManager;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UbixInterstitialLoader extends BaseLoadAd {
    @NotNull
    public String adTag = "loadInterstitial___UBiX";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public UBiXInterstitialManager interstitialManager;

    @Nullable
    public Activity activity14;

    public UbixInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final UBiXInterstitialManager getInterstitialManager(UbixInterstitialLoader loader) {
        return loader.interstitialManager;
    }

    public static final String getAdTag(UbixInterstitialLoader loader) {
        return loader.adTag;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");

        // A non-Activity context throws ClassCastException here, before adLoad is set.
        this.activity14 = (Activity) context;
        this.setAdLoad(loadAd);

        this.interstitialManager = UBiXAdManager.createInterstitialAd();
        UBiXInterstitialManager mgr = this.interstitialManager;
        if (mgr != null) {
            // The slot and listener are registered first, and loadAd is a separate call; both are
            // skipped if createInterstitialAd returned null.
            mgr.loadInterstitialAd(
                    this.activity14,
                    loadAd.getCodeId(),
                    new UbixInterstitialListener(this, loadAd)
            );
        }

        UBiXInterstitialManager mgr2 = this.interstitialManager;
        if (mgr2 != null) {
            mgr2.loadAd();
        }
    }

    @Override
    public final boolean isReady() {
        StringBuilder append = new StringBuilder().append(adTag).append("___isReady=");
        UBiXInterstitialManager interstitialManager = this.interstitialManager;
        // The logged value reads "null" when no manager exists.
        AdUtils.logWarn(append.append((interstitialManager != null ? Boolean.valueOf(interstitialManager.isValid()) : null)).toString(), this.getAdLoad());

        UBiXInterstitialManager interstitialManager2 = this.interstitialManager;
        // A null manager gives false; otherwise the result is isValid().
        return (interstitialManager2 != null ? interstitialManager2.isValid() : false) && this.interstitialManager != null;
    }

    @Override
    public final void showAd() {
        UBiXInterstitialManager interstitialManager = this.interstitialManager;
        if (interstitialManager != null) {
            // The ad is shown on the Activity from the base class's getActivity, not on the
            // activity14 field set by load.
            interstitialManager.showAd(getActivity());
        }
    }

    @Override
    public final void destroy2() {
        UBiXInterstitialManager interstitialManager = this.interstitialManager;
        if (interstitialManager != null) {
            interstitialManager.destroy();
        }
        // Nulling the field makes isReady return false and turns later show and bidding calls into
        // no-ops.
        this.interstitialManager = null;
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData binddingData2) {
        UBiXInterstitialManager interstitialManager = this.interstitialManager;
        if (interstitialManager != null) {
            // Only binddingData2's resolved price is sent; the first argument is not read.
            interstitialManager.winNotice(resolvePrice(binddingData2));
        }
    }

    @Override
    public final void onBiddingFailed(@NotNull BinddingData binddingData) {
        // The loss info is built even when no manager exists; in that case it is never sent.
        UBiXAdLossInfo uBiXAdLossInfo = new UBiXAdLossInfo();
        // The loss reason is fixed at "103". The winning price is the winner's, from binddingData.
        uBiXAdLossInfo.lossReason = "103";
        uBiXAdLossInfo.winPrice = BaseLoadAd.resolvePrice(binddingData);

        // A missing adLoad or adSource leaves adSource null, which ends at "other", as do SigMob
        // and TopOn.
        String adSource = null;
        LoadAd adload = binddingData.getMAdLoad();
        if (adload != null && adload.getAdSource() != null) {
            adSource = adload.getAdSource().getCode();
        }

        // Unlike the Evvitra mapping, CSJ and GroMore are reported as different platforms.
        // TianXuanDK is reported as "UBiX".
        if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ.getCode())) {
            uBiXAdLossInfo.winPlatform = "chuanshanjia";
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            uBiXAdLossInfo.winPlatform = "gromore";
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_GDT.getCode())) {
            uBiXAdLossInfo.winPlatform = "youlianghui";
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_BD.getCode())) {
            uBiXAdLossInfo.winPlatform = "baiqingteng";
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_KS.getCode())) {
            uBiXAdLossInfo.winPlatform = "kuaishou";
        } else if (Intrinsics.areEqual(adSource, SdkEnum.TYPE_TianXuanDK.getCode())) {
            uBiXAdLossInfo.winPlatform = "UBiX";
        } else {
            uBiXAdLossInfo.winPlatform = "other";
        }

        UBiXInterstitialManager interstitialManager = this.interstitialManager;
        if (interstitialManager != null) {
            interstitialManager.lossNotice(uBiXAdLossInfo);
        }
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
