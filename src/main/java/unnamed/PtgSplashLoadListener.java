/*
 * Handles the load result of a splash request made for a SplashAdWrapper and reports it to the
 * wrapper's load callback as a (success, wrapper) pair. Errors and timeouts both report false. For
 * a loaded ad, the ad is stored in the wrapper, its eCPM becomes the wrapper's price, a
 * PtgSplashInteractionListener is attached, and then true is reported.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgAd;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.provider.PtgAdNative;

import kotlin.jvm.functions.Function1;

public final class PtgSplashLoadListener implements PtgAdNative.SplashAdListener {
    public final SplashAdWrapper owner;
    public final LoadAd loadAd;

    public PtgSplashLoadListener(SplashAdWrapper splashAdWrapper, LoadAd loadAd) {
        this.owner = splashAdWrapper;
        this.loadAd = loadAd;
    }

    @Override // com.tuoxin.adsdk.lib.provider.PtgAdNative.SplashAdListener
    public final void onError(AdError adError) {
        // A null error logs code and message as null; the failure is reported whatever the error
        // was.
        AdUtils.logWarn(SplashAdWrapper.getAdTag(this.owner) + "___onAdLoadFailure___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        // With no load callback, the result is dropped silently.
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override // com.tuoxin.adsdk.lib.provider.PtgAdNative.SplashAdListener
    public final void onSplashAdLoad(PtgSplashAd ptgSplashAd) {
        SplashAdWrapper.setSplashAd(this.owner, ptgSplashAd);
        SplashAdWrapper splashAdWrapper = this.owner;
        PtgAd splashAd = SplashAdWrapper.getSplashAd(splashAdWrapper);
        // A missing ad gives price 0; the eCPM is cast to int, keeping only its low 32 bits if it
        // exceeds int range.
        splashAdWrapper.setPrice((int) (splashAd != null ? splashAd.getEcpm() : 0L));
        StringBuilder append = new StringBuilder().append(SplashAdWrapper.getAdTag(this.owner)).append("___onSplashAdLoad");
        AdConfig2.INSTANCE.getClass();
        // The cpm suffix is logged only in debug mode, e.g. "___cpm=300___" after
        // "___onSplashAdLoad".
        AdUtils.logWarn(append.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        PtgSplashAd splashAd2 = SplashAdWrapper.getSplashAd(this.owner);
        if (splashAd2 != null) {
            // The interaction listener is set before the success report, so the ad already has it
            // when the callback runs.
            splashAd2.setSplashInteractionListener(new PtgSplashInteractionListener(this.owner, this.loadAd));
        }
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override // com.tuoxin.adsdk.lib.provider.PtgAdNative.SplashAdListener
    public final void onTimeout() {
        // A timeout is treated like a load error: it is logged, then reported as false.
        AdUtils.logWarn(SplashAdWrapper.getAdTag(this.owner) + "___onTimeout", this.loadAd);
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }
}
