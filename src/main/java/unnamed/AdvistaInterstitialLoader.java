package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interstitial loader for Advista template ads; templateAd is filled through setTemplateAd and
 * driven through its controller proxy.
 */
public final class AdvistaInterstitialLoader extends BaseLoadAd {

    @Nullable
    public TemplateAd templateAd;
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String adTag = "loadInterstitial___AdVista";

    public AdvistaInterstitialLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        loadCallback = mLoadCallBack;
    }

    public static TemplateAd getTemplateAd(AdvistaInterstitialLoader loader) {
        return loader.templateAd;
    }

    public static String getAdTag(AdvistaInterstitialLoader loader) {
        return loader.adTag;
    }

    public static void setTemplateAd(AdvistaInterstitialLoader loader, TemplateAd ad) {
        loader.templateAd = ad;
    }

    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        activity = (Activity) context;
        setAdLoad(loadAd);
        // Mute only when videoMuted is exactly 1; the shake button follows enableShake; a null
        // load disables both.
        AdLoadParams adLoadParams = new AdLoadParams.Builder()
                .setSposId(loadAd.getCodeId())
                .setMute(getAdLoad() != null && getAdLoad().getVideoMuted() == 1)
                .setShakeButton(getAdLoad() != null && getAdLoad().getEnableShake())
                .setLoadTimeOut(5000)
                .build();
        AdvistaSdk.getInstance().loadInterstitialAd(activity, adLoadParams, new TemplateAdCallback(this, loadAd));
    }

    @Override
    public boolean isReady() {
        AdLog.logWarn(adTag + "___isReady=" + (templateAd != null && templateAd.getAdControllerProxy() != null ? templateAd.getAdControllerProxy().isReady() : null), getAdLoad());
        // Needs both a controller proxy and its isReady; a missing ad or proxy yields false and
        // logs null.
        return (templateAd != null && templateAd.getAdControllerProxy() != null ? templateAd.getAdControllerProxy().isReady() : false) && templateAd != null;
    }

    @Override
    public void showAd() {
        if (templateAd != null && templateAd.getAdControllerProxy() != null) {
            // Without a controller proxy the show request is dropped without any callback.
            templateAd.getAdControllerProxy().showAd();
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData loserData, BinddingData winData) {

    }

    @Override
    public void onBiddingFailed(BinddingData winData) {

    }

    @Override
    public void destroy2() {
        // Closes the ad through its proxy before dropping the reference; with no proxy, only the
        // reference is cleared.
        if (templateAd != null && templateAd.getAdControllerProxy() != null) {
            templateAd.getAdControllerProxy().closeAd();
        }
        this.templateAd = null;
    }

    public Function1 getLoadCallBack() {
        return loadCallback;
    }

}
