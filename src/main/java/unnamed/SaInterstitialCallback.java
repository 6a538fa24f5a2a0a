/*
 * Connects StarsAds interstitial callbacks to a StarsInterstitialLoader. onAdSucceed stores the
 * interstitial's ECPM as the price and sends TRUE with the owner to the load callback. onAdFailed
 * stores an AdError and sends FALSE. Click, close and exposure go to the owner's
 * AdInterstitialListener, which is fetched again at each event.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdInterstitial;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class SaInterstitialCallback implements SAAdInterstitial.SAInterstitialListener {
    /**
     * The loader supplies the tag, listener, interstitial and load callback, and receives the
     * price and error.
     */
    public final StarsInterstitialLoader owner;
    public final LoadAd loadAd;

    public SaInterstitialCallback(StarsInterstitialLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(StarsInterstitialLoader.getLogTag(this.owner) + "___onAdClicked", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(StarsInterstitialLoader.getLogTag(this.owner) + "___onAdClose", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(StarsInterstitialLoader.getLogTag(this.owner) + "___onAdExposure", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            // Exposure is the event mapped to the listener's onShow.
            listener.onShow();
        }
    }

    @Override
    public final void onAdFailed(StarsAdError stdError) {
        String message = StarsInterstitialLoader.getLogTag(this.owner) + "___onAdFailed___code=" + (stdError != null ? stdError.getCode() : null) + ",message=" + (stdError != null ? stdError.getMsg() : null);
        AdUtils.logWarn(message, this.loadAd);
        // String.valueOf turns a missing code into the text "null". A null stdError therefore
        // stores code "null" with a null message.
        String code = String.valueOf(stdError != null ? stdError.getCode() : null);
        String msg = stdError != null ? stdError.getMsg() : null;
        // The error is stored before the FALSE callback, so the receiver can read it from the
        // owner.
        this.owner.setError(new AdError(code, msg));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onAdSucceed() {
        SAAdInterstitial interstitial = StarsInterstitialLoader.getInterstitial(this.owner);
        // The price is the interstitial's ECPM, or 0 when no interstitial is held. It is set
        // before the callback reads the owner.
        this.owner.setPrice(interstitial != null ? interstitial.getECPM() : 0);
        StringBuilder builder = (new StringBuilder()).append(StarsInterstitialLoader.getLogTag(this.owner)).append("___onAdSucceed");
        // The cpm suffix appears only in debug mode, e.g. "___cpm=80___".
        AdUtils.logWarn(builder.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }
}
