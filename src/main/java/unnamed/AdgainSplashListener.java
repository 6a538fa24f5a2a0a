/*
 * Adapts Adgain splash SDK callbacks to the owning AdgainSplashAdapter. Load outcomes put a price
 * or an error on the owner and then pass a (Boolean, owner) pair to the owner's load callback.
 * Click, show, close and show-error events go to the owner's AdSplashListener instead. Each
 * callback first logs a warning with the owner's tag and the LoadAd. The listener keeps nothing
 * but owner and loadAd: the splash ad, price, error and both callbacks are read from or written to
 * the owner, so they must be in place there before the SDK fires these events.
 */
package unnamed;

import android.util.Pair;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.SplashAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class AdgainSplashListener implements SplashAdListener {

    /**
     * The request this listener serves; it goes with every log line so entries can be tied to that
     * request.
     */
    public final LoadAd loadAd;

    public final AdgainSplashAdapter owner;

    public AdgainSplashListener(AdgainSplashAdapter adgainSplashAdapter, LoadAd loadAd) {
        this.owner = adgainSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdCacheSuccess() {
        // The price is stored before the callback runs, so whoever receives (true, owner) can read
        // it. With no splash ad on the owner the price is 0.
        AdgainSplashAdapter adgainSplashAdapter = this.owner;
        adgainSplashAdapter.setPrice(AdgainSplashAdapter.getSplashAd(adgainSplashAdapter) != null ? AdgainSplashAdapter.getSplashAd(this.owner).getBidPrice() : 0);
        StringBuilder sb = new StringBuilder();
        sb.append(AdgainSplashAdapter.getTag(this.owner));
        sb.append("___onAdCacheSuccess");
        // The cpm suffix appears only in debug mode; otherwise an empty string is appended.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // With no load callback set, a cache success is only logged.
        Function1 callback = this.owner.getLoadCallBack();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            callback.invoke(pair);
        }
    }

    @Override
    public final void onAdLoadSuccess() {
        AdUtils.logWarn(AdgainSplashAdapter.getTag(this.owner) + "___onAdLoadSuccess", this.loadAd);
    }

    @Override
    public final void onSplashAdClick() {
        AdUtils.logWarn(AdgainSplashAdapter.getTag(this.owner) + "___onSplashAdClick", this.loadAd);
        AdSplashListener splashListener = this.owner.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(boolean skipped) {
        AdUtils.logWarn(AdgainSplashAdapter.getTag(this.owner) + "___onSplashAdClose", this.loadAd);
        AdSplashListener splashListener = this.owner.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onSplashAdLoadFail(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(AdgainSplashAdapter.getTag(this.owner));
        sb.append("___onSplashLoadFail___code=");
        sb.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        sb.append(",message=");
        sb.append(adError != null ? adError.getMessage() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // A null adError still yields an error on the owner: String.valueOf of a null Integer
        // gives the code "null", and the message is null.
        Integer errorCode = adError != null ? Integer.valueOf(adError.getErrorCode()) : null;
        String errorMessage = adError != null ? adError.getMessage() : null;
        // The error is stored before the callback so whoever receives (false, owner) can read it.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(errorCode), errorMessage));
        Function1 callback = this.owner.getLoadCallBack();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            callback.invoke(pair);
        }
    }

    @Override
    public final void onSplashAdShow() {
        AdUtils.logWarn(AdgainSplashAdapter.getTag(this.owner) + "___onSplashAdShow", this.loadAd);
        AdSplashListener splashListener = this.owner.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onSplashAdShowError(AdError adError) {
        // Show errors leave the load callback and the owner's error untouched and reach only the
        // splash listener.
        StringBuilder sb = new StringBuilder();
        sb.append(AdgainSplashAdapter.getTag(this.owner));
        sb.append("___onSplashAdShowError___code=");
        sb.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        sb.append(" msg=");
        sb.append(adError != null ? adError.getMessage() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdSplashListener splashListener = this.owner.getSplashListener();
        if (splashListener != null) {
            // The listener gets "code=<code> msg=<message>"; for example, code 5 with message
            // "timeout" becomes "code=5 msg=timeout".
            StringBuilder sb2 = new StringBuilder();
            sb2.append("code=");
            sb2.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
            sb2.append(" msg=");
            sb2.append(adError != null ? adError.getMessage() : null);
            splashListener.onShowFail(sb2.toString());
        }
    }
}
