/*
 * Loads and shows an interstitial through HXInterstitialAd and reports bidding results back to it.
 * load stores the context and LoadAd, builds a request from the code id and mute setting, creates
 * the ad with a WelbetiaInterstitialCallback and starts loading at once. isReady and showAd act on
 * that ad. The bidding hooks pass a price from BinddingData to it, and destroy2 destroys and drops
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.welbetia.sdk.api.interstitial.HXInterstitialAd;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HxInterstitialLoader extends BaseLoadAd {
    @NotNull
    public String tag = "loadInterstitial___HX";
    @Nullable
    public HXInterstitialAd interstitialAd;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public Context context;

    public static final HXInterstitialAd getInterstitialAd(HxInterstitialLoader loader) {
        return loader.interstitialAd;
    }

    public static final String getTag(HxInterstitialLoader loader) {
        return loader.tag;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);

        HXInterstitialAdRequest.Builder builder = new HXInterstitialAdRequest.Builder();
        // Mute is true only when an adLoad exists and its videoMuted is exactly 1; a value of 0 or
        // 2, or a missing adLoad, loads unmuted.
        builder.setSlotId(loadAd.getCodeId()).setMute(getAdLoad() != null && getAdLoad().getVideoMuted() == 1);

        HXInterstitialAdRequest adRequest = builder.build();
        // Each load call replaces interstitialAd with a new instance.
        interstitialAd = new HXInterstitialAd(context, adRequest, new WelbetiaInterstitialCallback(this, loadAd));
        interstitialAd.loadAd();

    }

    /**
     * 广告对象已创建且可展示
     */
    @Override
    public boolean isReady() {
        // Logs the SDK's readiness before returning, or null when no ad was created.
        AdUtils.logWarn(tag + "___isReady=" + (interstitialAd != null ? interstitialAd.isReady() : null), getAdLoad());
        // Example: a null ad gives false, and so does an ad whose isReady is false.
        return (interstitialAd != null ? interstitialAd.isReady() : false) && interstitialAd != null;
    }

    @Override
    public void showAd() {
        Activity activity = getActivity();
        // Nothing happens without both an Activity from BaseLoadAd and a created ad.
        if (activity != null && interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void destroy2() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }


    /**
     * 竞胜发送
     */
    @Override
    public void onBiddingSuccess(@Nullable BinddingData winBD, @Nullable BinddingData loseBD) {
        if (interstitialAd != null) {
            // Sends the price resolved from loseBD; nothing is sent when no ad was created.
            interstitialAd.win(BaseLoadAd.resolvePrice(loseBD));
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData loseBD) {
        if (interstitialAd != null) {
            interstitialAd.loss(BaseLoadAd.resolvePrice(loseBD));
        }
    }


    public HxInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        loadCallback = mLoadCallBack;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
