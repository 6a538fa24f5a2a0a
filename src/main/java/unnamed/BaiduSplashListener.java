/*
 * Turns Baidu splash callbacks into the outcome of an AdLoader's load and into its show events.
 * The cache callbacks finish the load. Success stores a price parsed from the splash ad's ECPM
 * level, failure stores an AdError, and each then hands a Pair of a Boolean and the owner to the
 * load callback. Click, dismiss and present reach the owner's AdSplashListener. The remaining
 * events are only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class BaiduSplashListener implements SplashInteractionListener {
    /**
     * The loader supplies the splash ad, tag, listener and load callback, and receives the price
     * and error.
     */
    public final AdLoader owner;
    public final LoadAd loadAd;

    public BaiduSplashListener(AdLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdCacheFailed() {
        // A cache failure ends the load, so the load callback receives false.
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdCacheFailed", this.loadAd);
        // The stored error has an empty code and the callback's name as its message.
        this.owner.setError(new AdError("", "onAdCacheFailed"));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onAdCacheSuccess() {
        SplashAd splashAd = AdLoader.getSplashAd(this.owner);
        if (splashAd != null) {
            splashAd.getPECPM();
        }

        SplashAd levelAd = AdLoader.getSplashAd(this.owner);
        // The level string decides the price: null or empty gives 0, otherwise it is parsed, e.g.
        // "35" gives 35.
        String ecpmLevel = levelAd != null ? levelAd.getECPMLevel() : null;
        int price;
        if (ecpmLevel != null && ecpmLevel.length() != 0) {
            SplashAd priceAd = AdLoader.getSplashAd(this.owner);
            String level;
            // The level is read a second time here, with "0" used if the ad or its level is now
            // null.
            if (priceAd == null || (level = priceAd.getECPMLevel()) == null) {
                level = "0";
            }

            // A level that is not an integer makes parseInt throw NumberFormatException, and then
            // neither setPrice nor the callback runs.
            price = Integer.parseInt(level);
        } else {
            price = 0;
        }

        // The price is stored before the TRUE callback, so the receiver reads it from the owner.
        this.owner.setPrice(price);
        StringBuilder builder = (new StringBuilder()).append(AdLoader.getTag(this.owner)).append("___onAdCacheSuccess");
        AdUtils.logWarn(builder.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdClick", this.loadAd);
        AdSplashListener listener = this.owner.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdDismissed() {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdDismissed", this.loadAd);
        AdSplashListener listener = this.owner.getSplashListener();
        if (listener != null) {
            // A dismissal is reported to the splash listener as a close.
            listener.onAdClose();
        }
    }

    @Override
    public final void onAdExposed() {
        // Exposure is only logged. The listener's onShow comes from onAdPresent instead.
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdExposed", this.loadAd);
    }

    @Override
    public final void onAdFailed(String error) {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdFailed___error=" + error, this.loadAd);
        // The SDK's error text becomes the message, with an empty code, before the FALSE callback.
        this.owner.setError(new AdError("", error));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onAdPresent() {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdPresent", this.loadAd);
        AdSplashListener listener = this.owner.getSplashListener();
        if (listener != null) {
            // Presenting the splash is the event mapped to onShow.
            listener.onShow();
        }
    }

    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onAdSkip", this.loadAd);
    }

    @Override
    public final void onADLoaded() {
        // A finished load is only logged, because the load result is decided by the cache
        // callbacks above.
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onADLoaded", this.loadAd);
    }

    @Override
    public final void onLpClosed() {
        AdUtils.logWarn(AdLoader.getTag(this.owner) + "___onLpClosed", this.loadAd);
    }
}
