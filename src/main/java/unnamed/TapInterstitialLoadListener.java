/*
 * Turns the TapAd SDK's interstitial load events into state on the loader and a Pair on the
 * loader's load callback. The pair's second value is the loader itself, so the receiver reads the
 * stored interstitial, price or error from it. Both paths write a warning log through AdUtils
 * before the callback runs. The callback is optional: without one, the state is still set and
 * nothing more happens.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles interstitial load results. On success it stores the interstitial, records its price and
 * attaches the interaction listener before reporting true to the load callback. On error it
 * reports false.
 */
public final class TapInterstitialLoadListener implements TapAdNative.InterstitialAdListener {

    @NotNull
    public final TapInterstitialLoader loader;

    @NotNull
    public final LoadAd loadAd;

    /**
     * Both values are passed on unchanged to the TapInterstitialListener created after a
     * successful load.
     */
    public TapInterstitialLoadListener(@NotNull TapInterstitialLoader tapInterstitialLoader, @NotNull LoadAd loadAd) {
        this.loader = tapInterstitialLoader;
        this.loadAd = loadAd;
    }

    @Override // com.tapsdk.tapad.TapAdNative.InterstitialAdListener
    public void onInterstitialAdLoad(@Nullable TapInterstitialAd interstitial) {
        // The interstitial is stored first, so the loader already holds it (or null) when the
        // callback reads it.
        TapInterstitialLoader.setInterstitial(this.loader, interstitial);
        // A null interstitial gives 0.
        this.loader.setPrice(interstitial != null ? interstitial.getPrice() : 0);
        StringBuilder sb = new StringBuilder();
        sb.append(TapInterstitialLoader.getTag(this.loader));
        sb.append("___onInterstitialAdLoad");
        // Only in debug mode is the price appended: a price of 150 gives "___cpm=150___",
        // otherwise an empty string is added.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.loader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        if (interstitial != null) {
            // The interaction listener is attached before the load callback runs.
            interstitial.setInteractionListener(new TapInterstitialListener(this.loader, this.loadAd));
        }
        Function1 loadCallBack = this.loader.getLoadCallBack();
        if (loadCallBack != null) {
            // The flag is true on every load event, including a null interstitial, whose price was
            // set to 0 above.
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.TRUE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }

    @Override // com.tapsdk.tapad.TapAdNative.InterstitialAdListener
    public void onError(int errorCode, @Nullable String message) {
        AdUtils.logWarn(TapInterstitialLoader.getTag(this.loader) + "___onInterstitialAdLoadFail___code=" + errorCode + ",message=" + message, this.loadAd);
        // The error code becomes its decimal string (-1 gives "-1"). The error is stored before
        // the callback so the receiver can read it from the loader.
        this.loader.setError(new AdError(String.valueOf(errorCode), message));
        Function1 loadCallBack = this.loader.getLoadCallBack();
        if (loadCallBack != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }
}
