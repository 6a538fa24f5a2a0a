/*
 * Wraps a splash ad SDK object behind the BaseLoadAd contract. load builds a slot sized to the
 * screen, creates the splash, starts loading with a JdSplashListener built from this loader and
 * the request, then asks the same splash to preload. The ad view is supplied from outside through
 * setView and added to the container by showAd. destroy2 releases the splash and drops the view;
 * bidding notifications are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JdSplashLoader extends BaseLoadAd {

    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public JADSplash splash;

    @NotNull
    public String tag = "loadSplash___JD";

    @Nullable
    public View view;

    public JdSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final JADSplash getSplash(JdSplashLoader jdSplashLoader) {
        return jdSplashLoader.splash;
    }

    public static final String getTag(JdSplashLoader jdSplashLoader) {
        return jdSplashLoader.tag;
    }

    public static final void setView(JdSplashLoader jdSplashLoader, View view) {
        jdSplashLoader.view = view;
    }

    @Override // unnamed.BaseLoadAd
    public final boolean isReady() {
        // Reports ready unconditionally, whether or not a view has arrived.
        return true;
    }

    @Override // unnamed.BaseLoadAd
    public final void showAd() {
        ViewGroup container = getContainer();
        // Nothing is shown until both a container and a view set by setView exist.
        if (container != null && this.view != null) {
            container.addView(this.view);
        }
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // Width and height are the screen size in dp from AdUtils; tolerate time 3.5, skip time 5
        // and a visible skip button are the same for every request.
        JADSlot build = new JADSlot.Builder().setSlotID("").setSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context)).setTolerateTime(3.5f).setSkipTime(5).setSkipButtonHidden(false).build();
        this.splash = new JADSplash(context, build);
        JADSplash jADSplash = this.splash;
        if (jADSplash != null) {
            // loadAd registers the listener first; preloadAd is then called on the same splash
            // object.
            jADSplash.loadAd(new JdSplashListener(this, loadAd));
        }
        JADSplash jADSplash2 = this.splash;
        if (jADSplash2 == null) {
            return;
        }
        jADSplash2.preloadAd();
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingSuccess(@Nullable BinddingData win, @Nullable BinddingData loss) {
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingFailed(@Nullable BinddingData loss) {
    }

    @Override // unnamed.BaseLoadAd
    public final void destroy2() {
        JADSplash jADSplash = this.splash;
        if (jADSplash != null) {
            jADSplash.destroy();
        }
        // Clearing both references means a later showAd adds nothing and a second destroy2 does
        // nothing.
        this.splash = null;
        this.view = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
