/*
 * Bridges a template interstitial SDK's listener to one AdvistaInterstitialLoader request.
 * onAdLoaded stores the TemplateAd on the loader and sets its price. The load callback gets true
 * only later, from onResourceReady. onLoadError stores an AdError first and then reports false.
 * Click, close and exposure are forwarded to the loader's AdInterstitialListener, exposure
 * failures and show errors both become onShowFail messages there, and skips are only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class TemplateAdCallback implements AdListener {

    public final LoadAd loadAd;

    public final AdvistaInterstitialLoader owner;

    public TemplateAdCallback(AdvistaInterstitialLoader advistaInterstitialLoader, LoadAd loadAd) {

        this.owner = advistaInterstitialLoader;

        this.loadAd = loadAd;

    }

    @Override
    public final void onAdClicked() {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdClicked", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            interstitialListener.onClick();

        }

    }

    @Override
    public final void onAdClosed() {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdClosed", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            interstitialListener.onAdClose();

        }

    }

    @Override
    public final void onAdExposure() {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdExposure", this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            interstitialListener.onShow();

        }

    }

    @Override
    public final void onAdExposureFailed(int code, String message) {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdExposureFailed___code=" + code + ",message=" + message, this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            // Exposure failures reach the app through the same onShowFail as show errors, told
            // apart only by the message prefix.
            interstitialListener.onShowFail("onAdExposureFailed___code=" + code + ",message=" + message);

        }

    }

    @Override
    public final void onAdLoaded(TemplateAd templateAd) {

        // The ad is stored first and read back through the loader, so the price below reflects
        // what the loader now holds.
        AdvistaInterstitialLoader.setTemplateAd(this.owner, templateAd);

        AdvistaInterstitialLoader advistaInterstitialLoader = this.owner;

        TemplateAd templateAd2 = AdvistaInterstitialLoader.getTemplateAd(advistaInterstitialLoader);

        AdControllerProxy adControllerProxy;

        // The price is the controller's eCPM, or 0 when the ad or its controller proxy is missing.
        advistaInterstitialLoader.setPrice((templateAd2 != null && (adControllerProxy = templateAd2.getAdControllerProxy()) != null) ? adControllerProxy.getECPM() : 0);

        // The log names this step onAdSucceed, and the cpm part appears only in debug mode.
        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdSucceed" + (AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), this.loadAd);

    }

    @Override
    public final void onAdSkipped() {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdSkipped", this.loadAd);

    }

    @Override
    public final void onLoadError(int code, String message) {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onAdFailed___code=" + code + ",message=" + message, this.loadAd);

        // The int code is stored as its decimal text, e.g. 7 becomes "7".
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(code), message));

        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onResourceReady() {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onResourceReady", this.loadAd);

        // Success is reported here rather than in onAdLoaded.
        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onShowError(int code, String message) {

        AdUtils.logWarn(AdvistaInterstitialLoader.getAdTag(this.owner) + "___onShowError___code=" + code + ",message=" + message, this.loadAd);

        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();

        if (interstitialListener != null) {

            // The message repeats the code and text without the loader tag, e.g. code 7 and
            // "timeout" give "onShowError___code=7,message=timeout".
            interstitialListener.onShowFail("onShowError___code=" + code + ",message=" + message);

        }

    }

}
