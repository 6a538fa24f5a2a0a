package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads an AdVista splash ad. load never sets the ad field. It is filled only through
 * access$setAd$p, and until then isReady is false and showAd does nothing.
 */
public final class AdvistaSplashLoader extends BaseLoadAd {

    // == fields ==
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag;

    @Nullable
    public TemplateAd ad;

    // == initializers ==
    {
        this.tag = "loadSplash___AdVista";
    }

    // == constructors ==
    public AdvistaSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    // == methods ==
    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException unless the caller passes an Activity.
        this.activity = (Activity) context;

        this.setAdLoad(loadAd);
        AdLoadParams.Builder builder = (new AdLoadParams.Builder()).setSposId(loadAd.getCodeId());
        LoadAd muteAdLoad = this.getAdLoad();
        // Muted only when videoMuted is exactly 1. Reading getAdLoad right after setAdLoad returns
        // the same loadAd.
        boolean muted = muteAdLoad != null && muteAdLoad.getVideoMuted() == 1;
        AdLoadParams.Builder mutedBuilder = builder.setMute(muted);
        LoadAd shakeAdLoad = this.getAdLoad();
        AdLoadParams params = mutedBuilder
            .setShakeButton(shakeAdLoad != null ? shakeAdLoad.getEnableShake() : false)
            .setLoadTimeOut(5000)
            .build();
        AdvistaSdk.getInstance().loadSplashAd(this.activity, params, new TemplateSplashAdListener(this, loadAd));
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = (new StringBuilder()).append(this.tag).append("___isReady=");
        TemplateAd ad = this.ad;
        AdControllerProxy controller = ad != null ? ad.getAdControllerProxy() : null;
        AdUtils.logWarn(builder.append(controller != null ? controller.isReady() : null).toString(), this.getAdLoad());

        ad = this.ad;
        controller = ad != null ? ad.getAdControllerProxy() : null;
        // Readiness is decided by the controller proxy. A missing proxy counts as not ready.
        return (controller != null ? controller.isReady() : false)
            && this.ad != null;
    }

    @Override
    public final void showAd() {
        ViewGroup container = this.getContainer();
        if (container != null) {
            TemplateAd templateAd = this.ad;
            if (templateAd != null) {
                AdControllerProxy controller = templateAd.getAdControllerProxy();
                if (controller != null) {
                    controller.showAd(container);
                }
            }
        }

    }

    /**
     * Bidding results are not forwarded to AdVista.
     */
    @Override
    public final void onBiddingSuccess(BinddingData firstData, BinddingData secondData) {
    }

    @Override
    public final void onBiddingFailed(BinddingData firstData) {
    }

    @Override
    public final void destroy2() {
        TemplateAd ad = this.ad;
        if (ad != null) {
            AdControllerProxy controller = ad.getAdControllerProxy();
            if (controller != null) {
                // The ad is closed through its controller. The field is cleared even when there is
                // no controller.
                controller.closeAd();
            }
        }

        this.ad = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public static final TemplateAd access$getAd$p(AdvistaSplashLoader advistaSplashLoader) {
        return advistaSplashLoader.ad;
    }

    /**
     * Used by the listener to hand over the loaded ad.
     */
    public static final void access$setAd$p(AdvistaSplashLoader advistaSplashLoader, TemplateAd templateAd) {
        advistaSplashLoader.ad = templateAd;
    }

    public static final String access$getTag$p(AdvistaSplashLoader advistaSplashLoader) {
        return advistaSplashLoader.tag;
    }
}
