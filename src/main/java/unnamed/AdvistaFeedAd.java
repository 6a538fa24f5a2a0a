package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.view.BaseAdView;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads a template feed ad through AdvistaSdk. JiaFeedAdListener receives the result and fills
 * templateAd and adView through the static setters.
 */
public final class AdvistaFeedAd extends BaseLoadAd {
    public AdvistaFeedAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.mLoadCallBack = mLoadCallBack;
        this.TAG = "loadFeed___AdVista";
    }

    @NotNull
    public String TAG;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack;

    @Nullable
    public TemplateAd templateAd;

    @Nullable
    public Activity activity;

    @Nullable
    public View adView;

    public static View getAdView(AdvistaFeedAd ad) {
        return ad.adView;
    }

    public static TemplateAd getTemplateAd(AdvistaFeedAd ad) {
        return ad.templateAd;
    }

    /**
     * Takes a BaseAdView but stores it as a plain View.
     */
    public static void setAdView(AdvistaFeedAd ad, BaseAdView view) {
        ad.adView = view;
    }

    public static void setTemplateAd(AdvistaFeedAd ad, TemplateAd templateAd) {
        ad.templateAd = templateAd;
    }

    public static String getTag(AdvistaFeedAd ad) {
        return ad.TAG;
    }

    @Override
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        activity = (Activity) context;
        setAdLoad(loadAd);
        // Width falls back to 370 when LoadAd has none. Mute is on only when videoMuted equals 1.
        // Shake is on only when enableShake is set. Both stay false if getAdLoad() is null.
        AdLoadParams params = (new AdLoadParams.Builder())
                .setSposId(loadAd.getCodeId())
                .setWidth(loadAd.getWidth() != null ? loadAd.getWidth() : 370)
                .setHeight(-2)
                .setMute(getAdLoad() != null && getAdLoad().getVideoMuted() == 1)
                .setShakeButton(getAdLoad() != null && getAdLoad().getEnableShake())
                .setLoadTimeOut(5_000)
                .build();
        // The listener receives this instance and loadAd, so it can report through
        // getLoadCallback().
        AdvistaSdk.getInstance().loadNativeAd(activity, params, new JiaFeedAdListener(this, loadAd));
    }

    @Override
    public void showAd() {

    }

    @NotNull
    @Override
    public Function1 getLoadCallback() {
        return mLoadCallBack;
    }

    /**
     * Bidding outcomes are not reported to the SDK for this source.
     */
    @Override
    public void onBiddingSuccess(@Nullable BinddingData winData, @Nullable BinddingData loseData) {
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData winData) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void destroy2() {
        // Closes the ad through its controller proxy, if present, before dropping the reference.
        if (templateAd != null) {
            AdControllerProxy adProxy = templateAd.getAdControllerProxy();
            if (adProxy != null) {
                adProxy.closeAd();
            }
            templateAd = null;
        }
        // Cleared even when templateAd was already null.
        adView = null;
    }
}
