/*
 * Wraps one HXSplashAd in the shared BaseLoadAd lifecycle: load builds a muted request for the
 * slot and starts loading, showAd renders into the container, destroy2 releases the ad, and the
 * bidding hooks send win or loss prices. The splashAd field is the shared state, and each method
 * checks it for null, so calls before load or after destroy2 are no-ops or return false. Load
 * results travel to loadCallback through the HxSplashAdListener created in load, which reads this
 * loader through the static accessors.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.welbetia.sdk.api.splash.HXSplashAd;
import com.welbetia.sdk.api.splash.HXSplashAdRequest;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HxSplashLoader extends BaseLoadAd {
    @Nullable
    public HXSplashAd splashAd;
    @Nullable
    public Context context;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public HxSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadSplash___HX";
    }

    // Accessors used by the SDK callback listener.
    public static final HXSplashAd getSplashAd(HxSplashLoader loader) {
        return loader.splashAd;
    }

    public static final String getTag(HxSplashLoader loader) {
        return loader.tag;
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        // The slot id is the LoadAd code id, and the ad is requested muted.
        HXSplashAdRequest splashAdRequest = ((HXSplashAdRequest.Builder) ((HXSplashAdRequest.Builder) new HXSplashAdRequest.Builder().setSlotId(loadAd.getCodeId())).setMute(true)).build();
        this.splashAd = new HXSplashAd(context, splashAdRequest, new HxSplashAdListener(this, loadAd));
        HXSplashAd hXSplashAd = this.splashAd;
        if (hXSplashAd != null) {
            hXSplashAd.loadAd();
        }
    }

    @Override
    public final boolean isReady() {
        HXSplashAd hXSplashAd = this.splashAd;
        AdUtils.logWarn(this.tag + "___isReady=" + (hXSplashAd != null ? Boolean.valueOf(hXSplashAd.isReady()) : null), getAdLoad());
        HXSplashAd hXSplashAd2 = this.splashAd;
        // Returns false when no ad is held, while the log line above then prints null.
        return (hXSplashAd2 != null ? hXSplashAd2.isReady() : false) && this.splashAd != null;
    }

    @Override
    public final void showAd() {
        ViewGroup container = getContainer();
        // Showing needs both a container from the base class and a loaded ad; if either is null
        // nothing happens.
        if (container != null) {
            HXSplashAd hXSplashAd = this.splashAd;
            if (hXSplashAd != null) {
                hXSplashAd.showAd(container);
            }
        }
    }

    @Override
    public final void destroy2() {
        HXSplashAd hXSplashAd = this.splashAd;
        if (hXSplashAd != null) {
            hXSplashAd.destroy();
        }
        this.splashAd = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public final void onBiddingSuccess(BinddingData selfInfo, BinddingData winInfo) {
        HXSplashAd hXSplashAd = this.splashAd;
        if (hXSplashAd != null) {
            // A win reports the price resolved from winInfo; selfInfo is not used here.
            hXSplashAd.win(BaseLoadAd.resolvePrice(winInfo));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData selfInfo) {
        HXSplashAd hXSplashAd = this.splashAd;
        if (hXSplashAd != null) {
            // A loss reports the price resolved from this ad's own bidding data.
            hXSplashAd.loss(BaseLoadAd.resolvePrice(selfInfo));
        }
    }
}
