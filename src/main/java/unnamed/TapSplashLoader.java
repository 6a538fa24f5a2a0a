/*
 * Holds one TapTap splash ad from request to disposal. load must be called first: it stores the
 * context and LoadAd, creates a TapAdNative and requests a splash sized to the screen. The splash
 * field is filled only through setSplash and is cleared by destroy2. isReady checks that field,
 * and showAd draws the ad into the container from BaseLoadAd. The bidding hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows a TapTap splash. The outcome is reported through the TapSplashLoadListener created
 * in load.
 */
public final class TapSplashLoader extends BaseLoadAd {

    @Nullable
    public TapAdNative adNative;

    @Nullable
    public TapSplashAd splash;

    @Nullable
    public Context context;

    /**
     * Receives (success, loader) pairs; whoever finishes the load gets it through getLoadCallBack.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    @NotNull
    public String tag = "loadSplash___TapTap";

    public TapSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> function1) {
        this.loadCallBack = function1;
    }

    /**
     * Static accessors to the splash and tag, taking the loader as an argument.
     */
    public static final TapSplashAd getSplash(TapSplashLoader loader) {
        return loader.splash;
    }

    public static final String getTag(TapSplashLoader loader) {
        return loader.tag;
    }

    public static final void setSplash(TapSplashLoader loader, TapSplashAd splash) {
        loader.splash = splash;
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        TapSplashAd tapSplashAd = this.splash;
        sb.append(tapSplashAd != null ? Boolean.valueOf(tapSplashAd.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        TapSplashAd tapSplashAd2 = this.splash;
        return (tapSplashAd2 != null ? tapSplashAd2.isValid() : false) && this.splash != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        if (container != null) {
            TapSplashAd tapSplashAd = this.splash;
            if (tapSplashAd != null) {
                tapSplashAd.show(container);
            }
        }
    }

    @Override
    public void destroy2() {
        TapSplashAd tapSplashAd = this.splash;
        if (tapSplashAd != null) {
            tapSplashAd.dispose();
        }
        this.splash = null;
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
        // The LoadAd is stored before the request so logging through getAdLoad refers to this
        // load.
        setAdLoad(loadAd);
        this.adNative = TapAdManager.get().createAdNative(context);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The code id is parsed as a long, for example "701" becomes 701L; a missing code id
        // requests space 0.
        builder.withSpaceId(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"));
        // The splash is requested at the full screen size: the width from AdUtils and the height
        // from the display metrics.
        builder.withExpressViewAcceptedSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics2(context, "context").heightPixels);
        AdRequest build = builder.build();
        TapAdNative tapAdNative = this.adNative;
        if (tapAdNative != null) {
            tapAdNative.loadSplashAd(build, new TapSplashLoadListener(this, loadAd));
        }
    }
}
