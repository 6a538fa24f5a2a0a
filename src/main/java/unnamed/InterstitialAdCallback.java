/*
 * Adapts an interstitial ad SDK's listener events for one EvvitraInterstitialLoader request. Load
 * and render failures store an AdError on the loader and report false through its load callback. A
 * completed render reports true. The load-success event only records the bid price and tells the
 * SDK its win price, so the load callback hears nothing until the render step settles, unless
 * loading fails first. Click, close, exposure and show failure are forwarded to the loader's
 * AdInterstitialListener when one is set.
 */
package unnamed;

import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialListener;
import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class InterstitialAdCallback implements EvvitraInterstitialListener {

    public final LoadAd loadAd;

    public final EvvitraInterstitialLoader owner;

    public InterstitialAdCallback(EvvitraInterstitialLoader evvitraInterstitialLoader, LoadAd loadAd) {

        this.owner = evvitraInterstitialLoader;

        this.loadAd = loadAd;

    }

    @Override
    public final void onAdClick() {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdClick", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            interstitialListener.onClick();

        }

    }

    @Override
    public final void onAdClose() {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdClose", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            interstitialListener.onAdClose();

        }

    }

    @Override
    public final void onAdExposure() {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdExposure", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            // Exposure is reported to the app as onShow.
            interstitialListener.onShow();

        }

    }

    @Override
    public final void onAdLoadFailure(EvvitraAdError evvitraAdError) {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdLoadFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);

        // Code and desc are read only when the error is present; with a null error the stored
        // AdError gets the code text "null" and a null message.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(evvitraAdError != null ? evvitraAdError.code : null), evvitraAdError != null ? evvitraAdError.desc : null));

        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onAdLoadSuccess(double d) {

        // The double price is truncated to int, so 12.9 is stored as 12, while the untruncated
        // value is what notifyWinPrice receives below.
        this.owner.setPrice((int) d);

        // The price appears in the log only in debug mode, e.g. "___onAdLoadSuccess___cpm=12___".
        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdLoadSuccess" + (AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), this.loadAd);

        // If the loader holds no interstitial yet, the win notice is skipped.
        EvvitraInterstitialAd interstitial = EvvitraInterstitialLoader.getInterstitial(this.owner);

        if (interstitial != null) {

            interstitial.notifyWinPrice(d, EvvitraBidderSource.OtherReason);

        }

    }

    @Override
    public final void onAdRenderFailure(EvvitraAdError evvitraAdError) {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdRenderFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);

        // A render failure is handled exactly like a load failure, so the caller gets false with
        // this error stored.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(evvitraAdError != null ? evvitraAdError.code : null), evvitraAdError != null ? evvitraAdError.desc : null));

        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onAdRenderSuccess() {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdRenderSuccess", this.loadAd);

        // Success is reported here rather than on load, so true means the ad has rendered.
        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onAdShowFailure(EvvitraAdError evvitraAdError) {

        AdUtils.logWarn(EvvitraInterstitialLoader.getAdTag(this.owner) + "___onAdShowFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            // Show failures go to the display listener, not the load callback, with the code and
            // description folded into one message.
            interstitialListener.onShowFail("onAdShowFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null));

        }

    }

}
