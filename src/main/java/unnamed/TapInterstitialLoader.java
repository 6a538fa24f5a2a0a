/*
 * Holds one TapTap interstitial from request to disposal. load runs first: it stores the context
 * and LoadAd, creates a TapAdNative and requests an ad sized to the screen. The interstitial field
 * is filled only through setInterstitial and cleared by destroy2. isReady and showAd depend on
 * that field, and showAd also needs an Activity from BaseLoadAd. The bidding hooks are empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows a TapTap interstitial. The outcome is reported through the
 * TapInterstitialLoadListener created in load.
 */
public final class TapInterstitialLoader extends BaseLoadAd {

    @Nullable
    public TapAdNative adNative;

    @Nullable
    public TapInterstitialAd interstitial;

    @Nullable
    public Context context;

    /**
     * Receives (success, loader) pairs and is handed out through getLoadCallBack.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    @NotNull
    public String tag = "loadInterstitial___TapTap";

    public TapInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> function1) {
        this.loadCallBack = function1;
    }

    /**
     * Static accessors to the interstitial and tag, taking the loader as an argument.
     */
    public static final TapInterstitialAd getInterstitial(TapInterstitialLoader loader) {
        return loader.interstitial;
    }

    public static final String getTag(TapInterstitialLoader loader) {
        return loader.tag;
    }

    public static final void setInterstitial(TapInterstitialLoader loader, TapInterstitialAd interstitial) {
        loader.interstitial = interstitial;
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        TapInterstitialAd tapInterstitialAd = this.interstitial;
        sb.append(tapInterstitialAd != null ? Boolean.valueOf(tapInterstitialAd.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        TapInterstitialAd tapInterstitialAd2 = this.interstitial;
        return (tapInterstitialAd2 != null ? tapInterstitialAd2.isValid() : false) && this.interstitial != null;
    }

    @Override
    public void showAd() {
        Activity activity2 = getActivity();
        if (activity2 != null) {
            TapInterstitialAd tapInterstitialAd = this.interstitial;
            if (tapInterstitialAd != null) {
                tapInterstitialAd.show(activity2);
            }
        }
    }

    @Override
    public void destroy2() {
        TapInterstitialAd tapInterstitialAd = this.interstitial;
        if (tapInterstitialAd != null) {
            tapInterstitialAd.dispose();
        }
        this.interstitial = null;
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
    }

    public final Function1 getLoadCallBack() {
        return this.loadCallBack;
    }

    public final void load(Context context, LoadAd loadAd) {
        this.context = context;
        // The LoadAd is stored first so later log calls through getAdLoad refer to this request.
        setAdLoad(loadAd);
        this.adNative = TapAdManager.get().createAdNative(context);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The space id comes from the code id parsed as a long, for example "812" becomes 812L; a
        // null code id uses 0.
        builder.withSpaceId(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"));
        // The accepted size is the full screen: the width from AdUtils and the height from the
        // display metrics.
        builder.withExpressViewAcceptedSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics2(context, "context").heightPixels);
        AdRequest build = builder.build();
        TapAdNative tapAdNative = this.adNative;
        if (tapAdNative != null) {
            // The listener is created with this loader and the LoadAd, which lets it store the ad
            // and log against the same request.
            tapAdNative.loadInterstitialAd(build, new TapInterstitialLoadListener(this, loadAd));
        }
    }
}
