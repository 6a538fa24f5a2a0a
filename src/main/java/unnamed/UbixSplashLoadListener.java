/*
 * Receives the UBiX splash SDK's callbacks and turns them into state on the UbixSplashAd and calls
 * on its listeners. A load success records a price on the adapter, and a load failure records an
 * error. Either outcome then hands a Pair of a success flag and the adapter to the adapter's load
 * callback. Exposure, click, skip and close events go to the adapter's AdSplashListener. Both
 * targets are read from the adapter each time an event arrives and skipped when null, so they can
 * be set or replaced after this listener is built. Each event is first logged under the adapter's
 * tag, with loadAd attached.
 */
package unnamed;

import android.util.Pair;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.splash.UBiXSplashAdListener;

import kotlin.jvm.functions.Function1;

/**
 * Reports the UBiX splash load result to the loader's load callback and forwards show, click and
 * close to its splash listener, like UbixBannerListener does for banners.
 */
public final class UbixSplashLoadListener implements UBiXSplashAdListener {
    /**
     * Holds the price, the error and both callbacks that every event below reads or writes.
     */
    public final UbixSplashAd adapter;
    public final LoadAd loadAd;

    public UbixSplashLoadListener(UbixSplashAd adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdLoadSucceed() {
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdLoadSucceed", loadAd);
        // The price is stored before the callback runs, so the callback already sees it. With no
        // splash manager the price is 0; otherwise the manager's price is narrowed to int.
        adapter.setPrice((int) (UbixSplashAd.getSplashManager(adapter) != null ? UbixSplashAd.getSplashManager(adapter).getPrice() : 0));
        Function1 loadCallBack = adapter.getLoadCallback();
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create(true, adapter));
        }
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdLoadFailed___code=" + (error != null ? error.getErrorCode() : null) + ",msg=" + (error != null ? error.getErrorMessage() : null), loadAd);
        // A null error still produces an error object and a failed callback instead of throwing
        // here. The SDK's code is turned into text for the loader's AdError type.
        adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? error.getErrorCode() : null), error != null ? error.getErrorMessage() : null));
        Function1 loadCallBack = adapter.getLoadCallback();
        if (loadCallBack != null) {
            loadCallBack.invoke(Pair.create(false, adapter));
        }
    }

    @Override
    public void onAdExposed() {
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdExposed", loadAd);
        AdSplashListener listener = adapter.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdExposeFailed(AdError error) {
        String message = "onAdExposeFailed___code=" + (error != null ? error.getErrorCode() : null) + ",msg=" + (error != null ? error.getErrorMessage() : null);
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___" + message, loadAd);
        AdSplashListener listener = adapter.getSplashListener();
        if (listener != null) {
            listener.onShowFail(message);
        }
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdClicked", loadAd);
        AdSplashListener listener = adapter.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdSkipped() {
        // Skip and close both end in onAdClose, so the splash listener cannot tell them apart.
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdSkipped", loadAd);
        AdSplashListener listener = adapter.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(UbixSplashAd.getTag(adapter) + "___onAdClosed", loadAd);
        AdSplashListener listener = adapter.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
