/*
 * Receives splash load results for an HxSplashLoader and turns them into the owner's price, error
 * and load callback. On success it also attaches a WelbetiaSplashListener to the loaded ad, which
 * receives the ad's later events.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAd;
import com.welbetia.sdk.api.splash.HXSplashAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class HxSplashAdListener implements HXSplashAdListener {
    public HxSplashAdListener(HxSplashLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    public final HxSplashLoader owner;

    public final LoadAd loadAd;

    @Override
    public void onAdLoadSuccess(@Nullable HXSplashAd hxSplashAd) {
        // The price comes from the owner's stored splash ad, not from the hxSplashAd argument, so
        // it is 0 if the owner holds none yet. The eCPM is cast to int.
        owner.setPrice((int) (HxSplashLoader.getSplashAd(owner) != null ? HxSplashLoader.getSplashAd(owner).getECPM() : 0));
        // The price appears in the log only in debug mode.
        AdUtils.logWarn(HxSplashLoader.getTag(owner) + "___onAdLoadSuccess"
                + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), loadAd);
        if (hxSplashAd != null) {
            // Interaction events go to WelbetiaSplashListener. It is attached before success is
            // reported.
            hxSplashAd.setInteractionListener(new WelbetiaSplashListener(owner, loadAd));
        }
        // Success is reported even when hxSplashAd is null, in which case no interaction listener
        // is attached.
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            Pair pair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }

    @Override
    public void onAdLoadError(@Nullable AdError error) {
        AdUtils.logWarn(HxSplashLoader.getTag(owner)
                + "___onAdLoadError___code=" + (error != null ? error.getCode() : null)
                + ",message=" + (error != null ? error.getMsg() : null), loadAd);
        // A null error still yields an AdError, with the code "null" from String.valueOf and a
        // null message.
        owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? error.getCode() : null), error != null ? error.getMsg() : null));
        Function1 function = owner.getLoadCallback();
        if (function != null) {
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            function.invoke(pair);
        }
    }
}
