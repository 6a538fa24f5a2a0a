/*
 * Forwards the splash ad's show, click and close events to the loader's splash listener, logging
 * each one first with the loader's tag and ad load. None of the three reads the splash ad
 * argument.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import org.jetbrains.annotations.Nullable;

public final class SplashAdListenerAdapter implements CSJSplashAd.SplashAdListener {

    public final CsjSplashLoader splashProvider;

    public SplashAdListenerAdapter(CsjSplashLoader mSplashProvider) {
            this.splashProvider = mSplashProvider;
    }

    @Override
    public final void onSplashAdShow(@Nullable CSJSplashAd csjSplashAd) {
        AdUtils.logWarn(CsjSplashLoader.getTag(splashProvider) + "___onSplashAdShow", splashProvider.getAdLoad());
        // 曝光
        AdSplashListener splashListener = splashProvider.getSplashListener();
        // The listener is read from the loader anew for each event, and the event is dropped when
        // none is set.
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onSplashAdClick(@Nullable CSJSplashAd csjSplashAd) {
        AdUtils.logWarn(CsjSplashLoader.getTag(splashProvider) + "___onSplashAdClick", splashProvider.getAdLoad());
        // 点击
        AdSplashListener splashListener = splashProvider.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(@Nullable CSJSplashAd csjSplashAd, int i) {
        // The close type in i is not read, so every kind of close becomes the same onAdClose call.
        AdUtils.logWarn(CsjSplashLoader.getTag(splashProvider) + "___onSplashAdClose", splashProvider.getAdLoad());
        // 关闭
        AdSplashListener splashListener = splashProvider.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }
}
