/*
 * Requests one interstitial ad through KsAdSDK's load manager, keeps the loaded ad in
 * interstitialAd, and shows it later with a sound setting taken from the load request. isReady
 * depends only on whether that field is set. showAd, the bidding reports and isReady all act on
 * that one field, and destroy2 clears it. Bidding results are passed back to the held ad, and
 * nothing is sent once it is gone.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kuaishou interstitial loader. KsInterstitialLoadListener reports the load result through
 * loadCallback; KuaishouInterstitialCallback forwards the shown ad's events.
 */
public final class KsInterstitialLoader extends BaseLoadAd {
    /**
     * Called with a pair of success flag and this loader.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public KsInterstitialAd interstitialAd;
    @NotNull
    public String adTag = "loadInterstitial___Ks";

    public KsInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    /**
     * Static accessors that read and write the tag and ad fields of a given loader.
     */
    public static final String getAdTag(KsInterstitialLoader loader) {
        return loader.adTag;
    }

    public static final KsInterstitialAd getInterstitialAd(KsInterstitialLoader loader) {
        return loader.interstitialAd;
    }

    public static final void setInterstitialAd(KsInterstitialLoader loader, KsInterstitialAd interstitialAd) {
        loader.interstitialAd = interstitialAd;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.setAdLoad(loadAd);
        // The context must be an Activity, or this cast throws before any request is made.
        this.activity = (Activity) context;
        // A null code id becomes scene id 0, so "12345" gives 12345. A non-numeric id makes
        // parseLong throw, and no load is started.
        KsScene scene = (new KsScene.Builder(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"))).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsInterstitialLoadListener(this, loadAd));
    }

    @Override
    public final void showAd() {
        KsInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // The listener is attached before showing so that events from this show reach it.
            ad.setAdInteractionListener(new KuaishouInterstitialCallback(this));
            LoadAd adLoad = this.getAdLoad();
            // Sound is on unless videoMuted is exactly 1. A value of 0 or 2, or no load request at
            // all, leaves it on.
            boolean sound = adLoad == null || adLoad.getVideoMuted() != 1;
            ad.showInterstitialAd(this.getActivity(), new KsVideoPlayConfig.Builder().videoSoundEnable(sound).build());
        }
    }

    @Override
    public final boolean isReady() {
        return this.interstitialAd != null;
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        KsInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // Each bidding record goes through resolvePrice, and the prices are passed in the
            // order the records arrived.
            ad.setBidEcpm(resolvePrice(binddingData), resolvePrice(binddingData2));
        }
    }

    /** The winner is reported as another network, with its price. */
    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        KsInterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            AdExposureFailedReason reason = new AdExposureFailedReason();
            reason.winEcpm = resolvePrice(binddingData);
            // The network type and name are constants, the same for every loss report.
            reason.adnType = 2;
            reason.adnName = "other";
            ad.reportAdExposureFailed(2, reason);
        }
    }

    @Override
    public final void destroy2() {
        // Only the reference is dropped. After this, isReady returns false, showAd does nothing
        // and bid reports are skipped.
        this.interstitialAd = null;
    }
}
