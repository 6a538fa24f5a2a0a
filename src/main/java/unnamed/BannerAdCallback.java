/*
 * Relays banner events from EvvitraBannerListener to the EvvitraBannerLoader it was built with,
 * logging each event with the loader's tag and the LoadAd first. Click, close, exposure and show
 * failure go to the loader's AdBannerListener if one is set. Load and render failures store an
 * AdError on the loader and report Pair(false, loader) to its load callback. Only render success
 * reports Pair(true, loader), so a load success alone never completes the load callback; it
 * records the price and notifies the banner ad of it as the win price.
 */
package unnamed;

import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd;
import cn.evvitra.ad.inland.core.banner.EvvitraBannerListener;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/*
 * 横幅广告回调
 * */
public final class BannerAdCallback implements EvvitraBannerListener {
    /**
     * Loader whose listener, load callback, error and price the events read or write; it is fixed
     * at construction.
     */
    public final EvvitraBannerLoader loader;
    public final LoadAd loadAd;

    public BannerAdCallback(EvvitraBannerLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdClick", this.loadAd);
        // The listener is read when the event fires rather than at construction, so one set on the
        // loader later still receives it; with no listener the event is only logged.
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }

    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdClose", this.loadAd);
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }

    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdExposure", this.loadAd);
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }

    }

    @Override
    public final void onAdLoadFailure(EvvitraAdError evvitraAdError) {
        Function1 loadCallback;
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdLoadFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);
        // With a null error both parts are null, and the code becomes the text "null" because
        // String.valueOf of a null Integer uses the Object overload.
        this.loader.setError(new AdError(String.valueOf(evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null), evvitraAdError != null ? evvitraAdError.desc : null));
        // The error stored just above is set before Pair(false, loader) is sent, so the callback
        // can read it from the loader.
        if (this.loader.getLoadCallback() != null && (loadCallback = this.loader.getLoadCallback()) != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.loader);
            loadCallback.invoke(result);
        }

    }

    @Override
    public final void onAdLoadSuccess(double price) {
        String cpmText;
        // The price is truncated to int, so 12.9 is stored as 12, while notifyWinPrice below still
        // gets the full double.
        this.loader.setPrice((int) price);
        StringBuilder append = new StringBuilder().append(EvvitraBannerLoader.getAdTag(this.loader)).append("___onAdLoadSuccess");
        // The cpm figure is added to the log text only in debug mode.
        if (AdConfig2.getDebugMode()) {
            cpmText = "___cpm=" + this.loader.getPrice() + "___";
        } else {
            cpmText = "";
        }
        String sb = append.append(cpmText).toString();
        AdUtils.logWarn(sb, this.loadAd);

        EvvitraBannerAd bannerAd = EvvitraBannerLoader.getBannerAd(this.loader);
        if (bannerAd != null) {
            // Reports the loaded price back to the banner ad as its win price, tagged
            // EvvitraBidderSource.OtherReason; skipped when the loader holds no ad.
            bannerAd.notifyWinPrice(price, EvvitraBidderSource.OtherReason);
        }

    }

    @Override
    public final void onAdRenderFailure(EvvitraAdError evvitraAdError) {
        Function1 loadCallback;
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdRenderFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);
        // Render failure is handled the same way as load failure, so the caller gets one failed
        // result whichever stage failed.
        this.loader.setError(new AdError(String.valueOf(evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null), evvitraAdError != null ? evvitraAdError.desc : null));
        if (this.loader.getLoadCallback() != null && (loadCallback = this.loader.getLoadCallback()) != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.loader);
            loadCallback.invoke(result);
        }

    }

    @Override
    public final void onAdRenderSuccess() {
        Function1 loadCallback;
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdRenderSuccess", this.loadAd);
        if (this.loader.getLoadCallback() != null && (loadCallback = this.loader.getLoadCallback()) != null) {
            // Success is reported here, after rendering, so the caller hears of success only once
            // the banner has rendered.
            Pair result = Pair.create(Boolean.valueOf(true), this.loader);
            loadCallback.invoke(result);
        }

    }

    @Override
    public final void onAdShowFailure(EvvitraAdError evvitraAdError) {
        AdUtils.logWarn(EvvitraBannerLoader.getAdTag(this.loader) + "___onAdShowFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);
        // Show failure leaves the loader's stored error unchanged and passes the code and message
        // to the banner listener as one text.
        AdBannerListener bannerListener = this.loader.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShowFail("onAdShowFailure___code=" + (evvitraAdError != null ? Integer.valueOf(evvitraAdError.code) : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null));
        }

    }
}
