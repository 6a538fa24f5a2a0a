/*
 * Handles the load result of an interstitial request made for an InterstitialAdWrapper. A failure
 * is logged and reported to the wrapper's load callback as (false, wrapper). A loaded ad is stored
 * in the wrapper, its eCPM becomes the wrapper's price, and an InterstitialInteractionListener is
 * attached. Only after that is (true, wrapper) reported, so the callback sees the ad and the price
 * already set.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgAd;
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import kotlin.jvm.functions.Function1;

public final class InteractionAdLoadListener implements PtgAdNative.InteractionExpressAdListener {
    public final InterstitialAdWrapper owner;
    public final LoadAd loadAd;

    public InteractionAdLoadListener(InterstitialAdWrapper interstitialAdWrapper, LoadAd loadAd) {
        this.owner = interstitialAdWrapper;
        this.loadAd = loadAd;
    }

    @Override // com.tuoxin.adsdk.lib.provider.PtgAdNative.InteractionExpressAdListener
    public final void onError(AdError adError) {
        // A null error logs both code and message as null.
        AdUtils.logWarn(InterstitialAdWrapper.getAdTag(this.owner) + "___onError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        // With no load callback, the result is dropped.
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override // com.tuoxin.adsdk.lib.provider.PtgAdNative.InteractionExpressAdListener
    public final void onInteractionAdLoad(PtgInteractionAd ptgInteractionAd) {
        InterstitialAdWrapper.setInteractionAd(this.owner, ptgInteractionAd);
        InterstitialAdWrapper interstitialAdWrapper = this.owner;
        PtgAd interactionAd = InterstitialAdWrapper.getInteractionAd(interstitialAdWrapper);
        // A missing ad gives price 0; the eCPM is cast to int, which keeps only its low 32 bits
        // for values beyond int range.
        interstitialAdWrapper.setPrice((int) (interactionAd != null ? interactionAd.getEcpm() : 0L));
        StringBuilder append = new StringBuilder().append(InterstitialAdWrapper.getAdTag(this.owner)).append("___onInteractionAdLoad");
        AdConfig2.INSTANCE.getClass();
        // The cpm suffix appears only in debug mode, e.g. "___cpm=250___".
        AdUtils.logWarn(append.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        PtgInteractionAd interactionAd2 = InterstitialAdWrapper.getInteractionAd(this.owner);
        if (interactionAd2 != null) {
            interactionAd2.setAdInteractionListener(new InterstitialInteractionListener(this.owner, this.loadAd));
        }
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }
}
