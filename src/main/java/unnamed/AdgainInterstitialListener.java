package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.InterstitialAdListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * AdGain interstitial events. A cached load reports success with its bid price and a load error
 * reports failure, both through the load callback. Show, click and close go to the interstitial
 * listener.
 */
public final class AdgainInterstitialListener implements InterstitialAdListener {
    public final InterstitialLoader owner;
    public final LoadAd loadAd;

    public AdgainInterstitialListener(InterstitialLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onInterstitialAdClick() {
        AdUtils.logWarn(InterstitialLoader.getTag(this.owner) + "___onInterstitialAdClick", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onInterstitialAdClosed() {
        AdUtils.logWarn(InterstitialLoader.getTag(this.owner) + "___onInterstitialAdClosed", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onInterstitialAdShow() {
        AdUtils.logWarn(InterstitialLoader.getTag(this.owner) + "___onInterstitialAdShow", this.loadAd);
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onInterstitialAdShowError(AdError adError) {
        AdInterstitialListener listener = this.owner.getInterstitialListener();
        if (listener != null) {
            StringBuilder builder = (new StringBuilder("code=")).append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=");
            String message = adError != null ? adError.getMessage() : null;
            listener.onShowFail(builder.append(message).toString());
        }
    }

    /**
     * Success is reported here, once the ad is cached, not from onInterstitialAdLoadSuccess, which
     * only logs.
     */
    @Override
    public final void onInterstitialAdLoadCached() {
        com.adgain.sdk.a.h0 interstitialAd = InterstitialLoader.getInterstitialAd(this.owner);
        // The price is 0 when the owner holds no interstitial object. It is set before the
        // callback runs.
        this.owner.setPrice(interstitialAd != null ? interstitialAd.getBidPrice() : 0);
        // The log text reads onRewardAdLoadCached, so logs carry that name for this event.
        StringBuilder builder = (new StringBuilder()).append(InterstitialLoader.getTag(this.owner)).append("___onRewardAdLoadCached");
        AdUtils.logWarn(builder.append(AdConfig.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onInterstitialAdLoadError(AdError adError) {
        StringBuilder builder = (new StringBuilder()).append(InterstitialLoader.getTag(this.owner)).append("___onInterstitialAdLoadError___code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=");
        String message = null;
        if (adError != null) {
            message = adError.getMessage();
        }

        AdUtils.logWarn(builder.append(message).toString(), this.loadAd);
        // String.valueOf turns a missing code into the text "null".
        String code = String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        String msg = adError != null ? adError.getMessage() : null;
        // Fully qualified because the imported AdError is the SDK's class, not the one the owner
        // stores.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(code, msg));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public final void onInterstitialAdLoadSuccess() {
        AdUtils.logWarn(InterstitialLoader.getTag(this.owner) + "___onRewardAdLoadSuccess", this.loadAd);
    }

    @Override
    public final void onInterstitialAdPlayEnd() {
    }
}
