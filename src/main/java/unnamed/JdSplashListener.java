/*
 * Relays JD splash SDK events to a JdSplashLoader. Each event is logged with the loader's tag.
 * Clicks, exposure and close go to the loader's AdSplashListener, which may be null, and the load
 * result goes to the loader's loadCallback. Only onRenderSuccess reports true, after it stores the
 * rendered view; onLoadSuccess only records the price. Load and render failures record an AdError
 * and report false.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.jd.ad.sdk.dl.model.IJADExtra;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class JdSplashListener implements JADSplashListener {

    // == fields ==

    public final LoadAd loadAd;

    /**
     * This is the loader whose splash, view, price, error and callbacks the events read and
     * update.
     */
    public final JdSplashLoader loader;

    // == constructors ==
    public JdSplashListener(JdSplashLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    // == methods ==
    @Override
    public final void onClick() {
        AdUtils.logWarn(JdSplashLoader.getTag(loader) + "___onClick", loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onClose() {
        AdUtils.logWarn(JdSplashLoader.getTag(loader) + "___onClose", loadAd);
        // The splash view is removed before the listener hears about the close.
        JADSplash splash = JdSplashLoader.getSplash(loader);
        if (splash != null) {
            splash.removeSplashView();
        }

        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onExposure() {
        AdUtils.logWarn(JdSplashLoader.getTag(loader) + "___onExposure", loadAd);
        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onLoadFailure(int errorCode, String errorMsg) {
        AdUtils.logWarn(JdSplashLoader.getTag(loader) + "___onAdFailed___code=" + errorCode + ",message=" + errorMsg, loadAd);

        // The error is stored before the callback runs, so the receiver can read it from the
        // loader.
        loader.setError(new AdError(String.valueOf(errorCode), errorMsg));

        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, loader);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onLoadSuccess() {
        // A successful load does not call loadCallback; the result waits for the render callbacks.
        AdUtils.logWarn(JdSplashLoader.getTag(this.loader) + "___onAdSucceed", loadAd);

        // The price stays 0 when there is no splash or no extra data.
        int price = 0;
        JdSplashLoader splashLoader = this.loader;
        JADSplash splash = JdSplashLoader.getSplash(splashLoader);
        if (splash != null) {
            IJADExtra jadExtra = splash.getJADExtra();
            if (jadExtra != null) {
                price = jadExtra.getPrice();
            }
        }

        splashLoader.setPrice(price);
    }

    @Override
    public final void onRenderFailure(int errorCode, String errorMsg) {
        AdUtils.logWarn(JdSplashLoader.getTag(loader) + "___onRenderFailure___code=" + errorCode + ",msg=" + errorMsg, loadAd);

        AdSplashListener splashListener = this.loader.getSplashListener();
        if (splashListener != null) {
            StringBuilder msg = (new StringBuilder()).append("onRenderFailure___code=");
            // A render failure goes to onShowFail and also reports failure to the load callback.
            splashListener.onShowFail(msg.append(errorCode).append(",msg=").append(errorMsg).toString());
        }

        // As with a load failure, the error is stored first and then false is reported.
        loader.setError(new AdError(String.valueOf(errorCode), errorMsg));

        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, loader);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onRenderSuccess(View view) {
        // The view is stored before true is reported, so code that reacts to the callback finds it
        // on the loader.
        JdSplashLoader.setView(this.loader, view);

        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(true, loader);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }
}
