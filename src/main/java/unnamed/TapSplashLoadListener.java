/*
 * Routes splash load results into a TapSplashLoader. On success it stores the splash, attaches a
 * TapSplashListener for interaction events, copies the ad's price into the loader, logs it and
 * reports TRUE to the load callback. On error it stores an AdError made from the code and message
 * and reports FALSE.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapSplashLoadListener implements TapAdNative.SplashAdListener {

    @NotNull
    public final TapSplashLoader loader;

    @NotNull
    public final LoadAd loadAd;

    public TapSplashLoadListener(@NotNull TapSplashLoader tapSplashLoader, @NotNull LoadAd loadAd) {
        this.loader = tapSplashLoader;
        this.loadAd = loadAd;
    }

    @Override // com.tapsdk.tapad.TapAdNative.SplashAdListener
    public void onError(int errorCode, @Nullable String message) {
        AdUtils.logWarn(TapSplashLoader.getTag(this.loader) + "___onSplashAdLoadFail___code=" + errorCode + ",message=" + message, this.loadAd);
        // The int code is kept as its decimal string, so -1 becomes "-1".
        this.loader.setError(new AdError(String.valueOf(errorCode), message));
        Function1 loadCallBack = this.loader.getLoadCallBack();
        // With no callback set, the failure is only recorded in the loader.
        if (loadCallBack != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }

    @Override // com.tapsdk.tapad.TapAdNative.SplashAdListener
    public void onSplashAdLoad(@Nullable TapSplashAd splashAd) {
        TapSplashLoader.setSplash(this.loader, splashAd);
        TapSplashAd currentSplash = TapSplashLoader.getSplash(this.loader);
        if (currentSplash != null) {
            // The interaction listener is attached before the load callback fires, so a splash
            // used from inside that callback already reports its events.
            currentSplash.setSplashInteractionListener(new TapSplashListener(this.loader, this.loadAd));
        }
        // The price is read from the parameter, not from the stored splash; null gives 0, and the
        // long is cast to int, keeping only its low 32 bits.
        this.loader.setPrice((int) (splashAd != null ? splashAd.getPrice() : 0L));
        StringBuilder sb = new StringBuilder();
        sb.append(TapSplashLoader.getTag(this.loader));
        sb.append("___onSplashAdLoadSuccess");
        // The cpm part is added only in debug mode, so a price of 120 logs
        // tag___onSplashAdLoadSuccess___cpm=120___.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.loader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1 loadCallBack = this.loader.getLoadCallBack();
        if (loadCallBack != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.TRUE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallBack.invoke(pairCreate);
        }
    }
}
