/*
 * Loads, shows, bids on and releases one splash template ad through DMAdSdk. loadSplashAd stores
 * the context and request and starts the load with a DomobSplashListener. The DMTemplateAd field
 * starts null and is filled only through setTemplateAd, so showAd, isReady and the bidding hooks
 * do nothing or report false until it is set. showAd also needs a container set on the base class,
 * and destroy2 releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.domob.sdk.common.code.DMAdBiddingCode;
import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * domob开屏广告
 * */
public final class SplashTemplateAd extends BaseLoadAd {

    @NotNull
    public String logTag = "loadSplash___" + "DM";

    public static DMTemplateAd getTemplateAd(SplashTemplateAd splashAd) {
        return splashAd.templateAd;
    }

    public static String getAdTag(SplashTemplateAd splashAd) {
        return splashAd.logTag;
    }

    public static void setTemplateAd(SplashTemplateAd splashAd, DMTemplateAd templateAd) {
        splashAd.templateAd = templateAd;
    }

    @Nullable
    public DMTemplateAd templateAd;

    @Override
    public final boolean isReady() {
        // Logs the SDK's own readiness, shown as null when no ad is held.
        AdUtils.logWarn(logTag + "___isReady=" + (templateAd != null ? templateAd.isReady() : null), getAdLoad());
        return (templateAd != null && templateAd.isReady() && templateAd != null);
    }

    @Override
    public final void destroy2() {
        if (templateAd != null) {
            templateAd.destroy();
        }
        templateAd = null;
    }

    @Nullable
    public Context context;
    /**
     * Result callback taken in the constructor and read through getLoadCallback.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public final void loadSplashAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        this.context = (Activity) context;
        setAdLoad(loadAd);
        DMAdConfig adConfig = new DMAdConfig()
                .setRequestId(loadAd.getAppId())
                .setTemplateViewSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context))//模板广告宽高
                .setCodeId(loadAd.getCodeId());
        DMAdSdk.getInstance().loadSplashAdTemplate(context, adConfig, new DomobSplashListener(this, loadAd));
    }

    public final Function1<? super Pair<Boolean, BaseLoadAd>, Unit> getLoadCallback() {
        return loadCallback;
    }

    public SplashTemplateAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public final void showAd() {
        ViewGroup bannerContainer = getContainer();
        if (bannerContainer != null) {
            DMTemplateAd ad = templateAd;
            if (ad != null) {
                ad.showSplashAd(bannerContainer);
            }
        }

    }

    @Override
    public final void onBiddingSuccess(BinddingData lossData, BinddingData winData) {
        if (templateAd != null) {
            // Bids are priced with resolvePrice: a win reports the winning bid's price, and a loss
            // reports the losing bid's price with an unknown reason code.
            templateAd.biddingSuccess(BaseLoadAd.resolvePrice(winData));
        }

    }

    @Override
    public final void onBiddingFailed(BinddingData loseData) {
        if (templateAd != null) {
            templateAd.biddingFailed(BaseLoadAd.resolvePrice(loseData), DMAdBiddingCode.UNKNOWN);
        }
    }

    public static final String getLogTag(SplashTemplateAd loader) {
        return loader.logTag;
    }
}
