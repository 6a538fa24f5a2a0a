/*
 * Drives a Domob splash template ad for its SplashTemplateAd owner in two stages. Loading stores
 * the ad and its bid price and starts rendering; the outcome of rendering decides the load
 * callback's result. After a successful render, the ad's show-time events go to a new
 * DmSplashListener built with the same owner and LoadAd. A failure at either stage records an
 * AdError on the owner before the callback gets (false, owner).
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.domob.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

/**
 * Load success alone does not complete loading. The callback gets true only after render success,
 * and false on load or render failure.
 */
public final class DomobSplashListener implements DMSplashAdListener {

    public final LoadAd loadAd;
    public final SplashTemplateAd owner;

    public DomobSplashListener(SplashTemplateAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onLoadSuccess(DMTemplateAd dmTemplateAd) {
        // The ad is stored before the null check, so a null ad clears the stored ad, keeps the old
        // price and skips rendering without calling the load callback.
        SplashTemplateAd.setTemplateAd(owner, dmTemplateAd);
        if (dmTemplateAd != null) {
            long bidPrice = dmTemplateAd.getBidPrice();
            // The long bid price is narrowed to int by a cast; values inside int range pass
            // unchanged, so 350 stays 350.
            owner.setPrice((int) bidPrice);
        }
        DMTemplateAd templateAd = SplashTemplateAd.getTemplateAd(owner);
        if (templateAd != null) {
            templateAd.startRender();// 广告渲染，开始
        }
        // The log is written after rendering has started, and it includes the cpm only in debug
        // mode.
        AdUtils.logWarn(SplashTemplateAd.getLogTag(owner) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), loadAd);
    }

    /**
     * 广告渲染成功
     */
    @Override
    public void onRenderSuccess(DMTemplateAd dmTemplateAd) {
        AdUtils.logWarn(SplashTemplateAd.getLogTag(owner) + "___onRenderSuccess", loadAd);
        // The success callback runs before the splash listener is attached, so code run inside the
        // callback finds no DmSplashListener set yet.
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
        DMTemplateAd templateAd = SplashTemplateAd.getTemplateAd(owner);
        if (templateAd != null) {
            // Show-stage events are routed to a new DmSplashListener that shares this owner and
            // LoadAd.
            templateAd.setSplashAdListener(new DmSplashListener(owner, loadAd));
        }
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onLoadFail(int code, String message) {
        AdUtils.logWarn(SplashTemplateAd.getLogTag(owner) + "___onAdLoadFailure___code=" + code + ",message=" + message, loadAd);
        owner.setError(new AdError(String.valueOf(code), message));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    /**
     * 广告渲染失败
     */
    @Override
    public void onRenderFail(int code, String message) {
        // Render failure reports a failed load through loadCallback and also reaches the splash listener.
        AdUtils.logWarn(SplashTemplateAd.getLogTag(owner) + "___onRenderFail___code=" + code + ",message=" + message, loadAd);
        // The error is set before the callback so the callback can read it from the owner.
        owner.setError(new AdError(String.valueOf(code), message));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
        AdSplashListener splashListener = owner.getSplashListener();
        if (splashListener != null) {
            // The show-fail text starts without the leading underscores used in the log line.
            splashListener.onShowFail("onRenderFail___code=" + code + ",message=" + message);
        }
    }
}
