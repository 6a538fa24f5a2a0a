/*
 * Receives splash ad load and render results for a splash loader. It reports only the load outcome
 * to the loader's load callback, as a pair of a success flag and the loader itself. On failure it
 * records an AdError on the loader before the callback runs. On success it stores the loaded ad on
 * the loader first, so whoever handles the true result can read it. Render results are only
 * logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class CsjSplashLoadCallback implements TTAdNative.CSJSplashAdListener {
    public final CsjSplashLoader owner;
    /**
     * Load request this callback was made for; it is used only as the logging context.
     */
    public final LoadAd loadAd;

    public CsjSplashLoadCallback(CsjSplashLoader csjSplashLoader, LoadAd loadAd) {
        this.owner = csjSplashLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        // A null error logs "null" for both code and message instead of throwing.
        AdUtils.logWarn(CsjSplashLoader.getTag(owner) + "___onSplashLoadFail___code=" + (cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null) + ",message=" + (cSJAdError != null ? cSJAdError.getMsg() : null), this.loadAd);
        // String.valueOf turns a missing code into the string "null", so a null error records code
        // "null" and a null message.
        owner.setError(new AdError(String.valueOf(cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null), cSJAdError != null ? cSJAdError.getMsg() : null));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
        AdUtils.logWarn(CsjSplashLoader.getTag(owner) + "___onSplashLoadSuccess", this.loadAd);
        // The ad is stored before the callback so that a handler of the true result finds it on
        // the loader.
        CsjSplashLoader.setSplashAd(owner, cSJSplashAd);
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        // A render failure is only logged; it neither sets an error nor invokes the load callback.
        AdUtils.logWarn(CsjSplashLoader.getTag(owner) + "___onSplashRenderFail___code=" + (cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null) + ",message=" + (cSJAdError != null ? cSJAdError.getMsg() : null), this.loadAd);
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        AdUtils.logWarn(CsjSplashLoader.getTag(owner) + "___onSplashRenderSuccess", this.loadAd);
    }
}
