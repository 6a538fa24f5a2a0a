/*
 * Translates the Evvitra splash SDK's callbacks into the host's two channels. The first is the
 * loader's load callback, which receives a Pair of a success flag and the loader itself. The
 * second is the loader's AdSplashListener, which receives display events. The load outcome is
 * reported only from render success (true), or from load or render failure (false, after an
 * AdError is stored on the loader); a successful load only records the price and acknowledges it
 * to the SDK ad. Both channels are read from the loader at event time, so they may be set after
 * this adapter is built.
 */
package unnamed;

import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

/**
 * Bridges Evvitra splash events to the loader's load callback and the caller's AdSplashListener.
 * Every handler first logs with the loader's tag, and every caller notification is skipped when no
 * listener or callback is set.
 */
public final class EvvitraSplashListenerAdapter implements EvvitraSplashListener {
    /**
     * Loader whose tag, listener, callback, price and error this adapter reads and writes; it is
     * also the object handed back in every load result.
     */
    public final EvvitraSplashLoader ad;
    public final LoadAd adLoad;

    public EvvitraSplashListenerAdapter(EvvitraSplashLoader ad, LoadAd adLoad) {
        this.ad = ad;
        this.adLoad = adLoad;
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdClose", this.adLoad);
        AdSplashListener splashListener = this.ad.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdClick", this.adLoad);
        AdSplashListener splashListener = this.ad.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdExposure", this.adLoad);
        AdSplashListener splashListener = this.ad.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onAdShowFailure(EvvitraAdError evvitraAdError) {
        // A null error still produces a message, with both fields printed as "null", e.g.
        // "code=null,message=null".
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdShowFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.adLoad);
        AdSplashListener splashListener = this.ad.getSplashListener();
        if (splashListener != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("onAdShowFailure___code=");
            sb.append(evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null);
            sb.append(",message=");
            sb.append(evvitraAdError != null ? evvitraAdError.desc : null);
            splashListener.onShowFail(sb.toString());
        }
    }

    /**
     * A skip is reported to the caller as onAdClose, the same as a real close, so the caller
     * cannot tell the two apart.
     */
    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdSkip", this.adLoad);
        AdSplashListener splashListener = this.ad.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    /**
     * Render success, not load success, is when the load callback reports true, so the ad is
     * announced only after the SDK has rendered it.
     */
    @Override
    public final void onAdRenderSuccess() {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdRenderSuccess", this.adLoad);
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.ad.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, this.ad);
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onAdLoadSuccess(double d) {
        // The bid price is truncated to an int for the loader, e.g. 12.9 becomes 12, while the
        // SDK's win notice below still gets the exact double.
        this.ad.setPrice((int) d);
        StringBuilder sb = new StringBuilder();
        sb.append(EvvitraSplashLoader.tagOf(this.ad));
        sb.append("___onAdLoadSuccess");
        // The cpm appears in the log only in debug mode.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.ad.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.adLoad);
        EvvitraSplashAd splashAd = EvvitraSplashLoader.getAd(this.ad);
        if (splashAd != null) {
            splashAd.notifyWinPrice(d, EvvitraBidderSource.OtherReason);
        }
    }

    @Override
    public final void onAdLoadFailure(EvvitraAdError evvitraAdError) {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdLoadFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.adLoad);
        // String.valueOf on a null boxed code yields "null", so a null error becomes
        // AdError("null", null), while code 4001 with desc "timeout" becomes AdError("4001",
        // "timeout").
        this.ad.setError(new AdError(String.valueOf(evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null), evvitraAdError != null ? evvitraAdError.desc : null));
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.ad.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.ad);
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onAdRenderFailure(EvvitraAdError evvitraAdError) {
        AdUtils.logWarn(EvvitraSplashLoader.tagOf(this.ad) + "___onAdRenderFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.adLoad);
        // Render failure stores the error and reports false exactly like a load failure, so the
        // caller sees one failure shape for both.
        this.ad.setError(new AdError(String.valueOf(evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null), evvitraAdError != null ? evvitraAdError.desc : null));
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.ad.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.ad);
            loadCallback.invoke(result);
        }
    }
}
