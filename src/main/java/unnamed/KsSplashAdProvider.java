/*
 * Loads a KS splash screen ad, shows it at full size in the base class's container, and tells the
 * ad how bidding went. load builds a KsScene from the numeric code id with shake disabled and
 * starts the request with a KsSplashLoadListener. setKsSplashAd is the static hook for storing the
 * result, and that stored ad is all isReady checks. showAd asks the ad for a view wired to a
 * KsSplashInteractionListener and adds it to the container; destroy2 only drops the references.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.api.model.SplashAdExtraData;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsSplashAdProvider extends BaseLoadAd {
    public @Nullable KsSplashScreenAd ksSplashAd;
    /**
     * View made by the last showAd call; null before showing and after destroy2.
     */
    public @Nullable View splashView;
    public @Nullable Context context;
    public @NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    public @NotNull String logTag = "loadSplash___Ks";

    public static final KsSplashScreenAd getKsSplashAd(KsSplashAdProvider provider) {
        return provider.ksSplashAd;
    }

    public static final String getLogTag(KsSplashAdProvider provider) {
        return provider.logTag;
    }

    public static final void setKsSplashAd(KsSplashAdProvider provider, KsSplashScreenAd ksSplashScreenAd) {
        provider.ksSplashAd = ksSplashScreenAd;
    }

    @Override
    public void destroy2() {
        // No SDK call is made here; the ad and view are only released, so isReady turns false.
        this.ksSplashAd = null;
        this.splashView = null;
    }

    public KsSplashAdProvider(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public boolean isReady() {
        return this.ksSplashAd != null;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        LoadAd adLoad = getAdLoad();
        if (adLoad != null) {
            SplashAdExtraData splashAdExtraData = new SplashAdExtraData();
            splashAdExtraData.setDisableShakeStatus(true);
            String codeId = adLoad.getCodeId();
            // A null code id becomes the empty string, and Long.parseLong throws
            // NumberFormatException for that or any non-numeric id, so the id must be a decimal
            // number.
            KsScene build = new KsScene.Builder(Long.parseLong(codeId == null ? "" : codeId)).setSplashExtraData(splashAdExtraData).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(build, new KsSplashLoadListener(this, loadAd));
        }
    }

    @Override
    public void showAd() {
        KsSplashScreenAd ksSplashScreenAd = this.ksSplashAd;
        View view = null;
        if (ksSplashScreenAd != null) {
            // getView receives the base class's activity; without a loaded ad the view stays null
            // and nothing is added.
            view = ksSplashScreenAd.getView(getActivity(), new KsSplashInteractionListener(this));
        }
        this.splashView = view;
        View view2 = this.splashView;
        if (view2 != null) {
            // -1 for both sides is ViewGroup.LayoutParams.MATCH_PARENT, so the view fills the
            // container.
            view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
        ViewGroup container = getContainer();
        if (container != null && this.splashView != null) {
            container.addView(this.splashView);
        }
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData binddingData, @Nullable BinddingData binddingData2) {
        KsSplashScreenAd ksSplashScreenAd = this.ksSplashAd;
        if (ksSplashScreenAd != null) {
            // The first entry's resolved price goes first and the second's goes second; e.g.
            // prices of 500 and 300 become setBidEcpm(500, 300).
            ksSplashScreenAd.setBidEcpm(BaseLoadAd.resolvePrice(binddingData), BaseLoadAd.resolvePrice(binddingData2));
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData binddingData) {
        // binddingData's resolved price is stored as winEcpm. adnType is 1 when that entry's
        // source is TYPE_KS and 2 otherwise. In the second case, adnName is a fixed string for CSJ
        // or CSJ_GroMore, GDT or BD sources, and "other" for the rest.
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        adExposureFailedReason.winEcpm = BaseLoadAd.resolvePrice(binddingData);
        LoadAd mAdLoad = binddingData.getMAdLoad();
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        String winSource = null;
        if (Intrinsics.areEqual(adSource != null ? adSource.getCode() : null, SdkEnum.TYPE_KS.getCode())) {
            adExposureFailedReason.adnType = 1;
        } else {
            adExposureFailedReason.adnType = 2;
            LoadAd mAdLoad2 = binddingData.getMAdLoad();
            if (mAdLoad2 != null) {
                SdkEnum adSource2 = mAdLoad2.getAdSource();
                if (adSource2 != null) {
                    winSource = adSource2.getCode();
                }
            }
            if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(winSource, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
                adExposureFailedReason.adnName = "chuanshanjia";
            } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_GDT.getCode())) {
                adExposureFailedReason.adnName = "guangdiantong";
            } else if (Intrinsics.areEqual(winSource, SdkEnum.TYPE_BD.getCode())) {
                adExposureFailedReason.adnName = "baidu";
            } else {
                adExposureFailedReason.adnName = "other";
            }
        }
        KsSplashScreenAd ksSplashScreenAd = this.ksSplashAd;
        if (ksSplashScreenAd != null) {
            // The reason is built even with no ad loaded, but it is only reported, with code 2,
            // when an ad exists.
            ksSplashScreenAd.reportAdExposureFailed(2, adExposureFailedReason);
        }
    }

    public final @NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> getLoadCallback() {
        return this.loadCallback;
    }
}
