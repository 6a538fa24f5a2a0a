/*
 * Adapts Advista template-ad events to an AdvistaSplashLoader for a splash placement. onAdLoaded
 * only stores the ad and its eCPM price. The load callback gets TRUE from onResourceReady, or
 * FALSE with a stored AdError from onLoadError. Click, close, exposure and the two display
 * failures go to the loader's splash listener when one is set; skip is only logged. Each event is
 * logged against the LoadAd given at construction.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class TemplateSplashAdListener implements AdListener {
    public final AdvistaSplashLoader advistaSplashLoader;
    public final LoadAd loadAd;

    public TemplateSplashAdListener(AdvistaSplashLoader advistaSplashLoader, LoadAd loadAd) {
        this.advistaSplashLoader = advistaSplashLoader;
        this.loadAd = loadAd;
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdClicked() {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdClicked", loadAd);
        // Click, close and exposure are forwarded only when a splash listener is set.
        AdSplashListener splashListener = advistaSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdClosed() {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdClosed", loadAd);
        AdSplashListener splashListener = advistaSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdExposure() {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdExposure", loadAd);
        AdSplashListener splashListener = advistaSplashLoader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdExposureFailed(int code, String message) {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdExposureFailed___code=" + code + ",message=" + message, loadAd);
        AdSplashListener splashListener = advistaSplashLoader.getSplashListener();
        if (splashListener != null) {
            // An exposure failure goes to the splash listener as a show failure, not to the load
            // callback.
            splashListener.onShowFail("onAdExposureFailed___code=" + code + ",message=" + message);
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdLoaded(TemplateAd templateAd) {
        AdControllerProxy adControllerProxy;
        AdvistaSplashLoader.setAd(advistaSplashLoader, templateAd);
        TemplateAd ad = AdvistaSplashLoader.getAd(advistaSplashLoader);
        // The ad is stored first and then read back. A null ad or a null controller proxy gives
        // price 0.
        advistaSplashLoader.setPrice((ad == null || (adControllerProxy = ad.getAdControllerProxy()) == null) ? 0 : adControllerProxy.getECPM());
        StringBuilder sb = new StringBuilder();
        sb.append(AdvistaSplashLoader.getTag(advistaSplashLoader));
        // The log says onAdSucceed, but nothing is sent to the load callback here; success waits
        // for onResourceReady.
        sb.append("___onAdSucceed");
        AdConfig2.INSTANCE.getClass();
        // The price is appended only in debug mode, e.g. tag + "___onAdSucceed150___".
        sb.append(AdConfig2.getDebugMode() ? "" + advistaSplashLoader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), loadAd);
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onAdSkipped() {
        // A skip is logged only and does not reach the splash listener.
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdSkipped", loadAd);
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onLoadError(int code, String message) {
        // The log tag reads onAdFailed. The AdError is stored before FALSE is sent, so the
        // receiver can read it.
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onAdFailed___code=" + code + ",message=" + message, loadAd);
        advistaSplashLoader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = advistaSplashLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.FALSE, advistaSplashLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onResourceReady() {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onResourceReady", loadAd);
        Function1 loadCallback = advistaSplashLoader.getLoadCallback();
        if (loadCallback != null) {
            // This is the only place that reports success, so the ad counts as loaded only once
            // its resources are ready.
            Pair result = Pair.create(Boolean.TRUE, advistaSplashLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.zenvero.advista.mob.ad.listener.AdListener
    public final void onShowError(int code, String message) {
        AdUtils.logWarn(AdvistaSplashLoader.getTag(advistaSplashLoader) + "___onShowError___code=" + code + ",message=" + message, loadAd);
        AdSplashListener splashListener = advistaSplashLoader.getSplashListener();
        if (splashListener != null) {
            // Show errors go to the splash listener as onShowFail and never to the load callback.
            splashListener.onShowFail("onShowError___code=" + code + ",message=" + message);
        }
    }
}
