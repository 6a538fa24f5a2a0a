/*
 * load stores the ad load, creates an SAAdSplash for the code id, attaches StarsSplashListener and
 * starts loading, and that listener receives the outcome. isReady only checks that the splash
 * object exists, and showAd puts it into the container from BaseLoadAd. Win and loss both go to
 * the ad's doBiding, flagged true or false, and destroy2 destroys and drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import com.starsads.sa.api.SAAdManager;
import com.starsads.sa.api.SAAdSplash;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splash loader for ZC (StarsAds). The load outcome arrives through StarsSplashListener; bidding
 * results go to the ad like the other ZC loaders.
 */
public final class StarsSplashAdapter extends BaseLoadAd {
    /**
     * Null before load, when createSplashAd returned null, and after destroy2.
     */
    @Nullable
    public SAAdSplash splashAd;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag = "loadSplash___ZC";

    public StarsSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final SAAdSplash getSplashAd(StarsSplashAdapter adapter) {
        return adapter.splashAd;
    }

    public static final String getLogTag(StarsSplashAdapter adapter) {
        return adapter.logTag;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        // A non-Activity context makes this cast throw ClassCastException.
        this.splashAd = SAAdManager.createSplashAd((Activity) context, loadAd.getCodeId());
        // When creation returns null, no listener is attached and no load starts, so nothing
        // reaches loadCallback from here.
        if (this.splashAd != null) {
            // The listener is attached before load() so the load callbacks reach
            // StarsSplashListener.
            this.splashAd.setADListener(new StarsSplashListener(this, loadAd));
            this.splashAd.load();
        }
    }

    @Override
    public final boolean isReady() {
        // True as soon as the object exists, even before its load has finished.
        return this.splashAd != null;
    }

    @Override
    public final void showAd() {
        ViewGroup container = getContainer();
        // Needs both a container and a splash, and otherwise returns without showing or reporting.
        if (container != null && this.splashAd != null) {
            this.splashAd.show(container);
        }
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData mAdBindInfo, @Nullable BinddingData tAdBindWin) {
        if (this.splashAd != null) {
            // The price comes from the second argument, and the first is not read.
            this.splashAd.doBiding(true, BaseLoadAd.resolvePrice(tAdBindWin));
        }
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData tAdBindInfo) {
        if (this.splashAd != null) {
            this.splashAd.doBiding(false, BaseLoadAd.resolvePrice(tAdBindInfo));
        }
    }

    @Override
    public final void destroy2() {
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
        // Nulled after destroy, so isReady turns false and showAd and the bidding methods do
        // nothing.
        this.splashAd = null;
    }
}
