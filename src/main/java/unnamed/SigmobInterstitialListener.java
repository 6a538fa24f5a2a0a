/*
 * Adapts Sigmob interstitial callbacks to a SigmobInterstitialLoader. Load error and load success
 * set the loader's error or price, then send a FALSE or TRUE pair to its load callback. Click,
 * close, show and show-error events go to the loader's interstitial listener when one is set.
 * Preload results are only logged. Every event is logged against the LoadAd this listener was
 * built with.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.sigmob.sdk.c;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class SigmobInterstitialListener implements WindNewInterstitialAdListener {
    public final SigmobInterstitialLoader sigmobInterstitialLoader;
    public final LoadAd loadAd;

    public SigmobInterstitialListener(SigmobInterstitialLoader sigmobInterstitialLoader, LoadAd loadAd) {
        this.sigmobInterstitialLoader = sigmobInterstitialLoader;
        this.loadAd = loadAd;
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdClicked(String str) {
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdClicked", loadAd);
        // Clicks, closes and shows are forwarded only when an interstitial listener is set.
        AdInterstitialListener interstitialListener = sigmobInterstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdClosed(String str) {
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdClosed", loadAd);
        AdInterstitialListener interstitialListener = sigmobInterstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdLoadError(WindAdError windAdError, String str) {
        // A null WindAdError logs and stores the code "null" (String.valueOf of a null Integer)
        // and a null message.
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdLoadError___code=" + (windAdError != null ? Integer.valueOf(windAdError.getErrorCode()) : null) + "___msg=" + (windAdError != null ? windAdError.getMessage() : null), loadAd);
        sigmobInterstitialLoader.setError(new AdError(String.valueOf(windAdError != null ? Integer.valueOf(windAdError.getErrorCode()) : null), windAdError != null ? windAdError.getMessage() : null));
        // FALSE and this loader go to the load callback only after the error is stored, so the
        // receiver can read it.
        Function1 loadCallback = sigmobInterstitialLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.FALSE, sigmobInterstitialLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    /**
     * Parses with Double.parseDouble, then narrows to int. "-3.7" gives -3, "NaN" gives 0, and
     * "1e12" clamps to Integer.MAX_VALUE. Only NumberFormatException is caught, and the caller
     * never passes null.
     */
    private static int parsePrice(String ecpm) {
        try {
            return (int) Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdLoadSuccess(String str) {
        // The eCPM comes from the ad object the loader already holds. The callback's string
        // argument is not used.
        c sigmobAd = SigmobInterstitialLoader.getAd(sigmobInterstitialLoader);
        String ecpm;
        if (sigmobAd == null || (ecpm = sigmobAd.getEcpm()) == null) {
            ecpm = "";
        }
        // A missing or non-numeric eCPM counts as 0; a decimal eCPM is truncated to an int.
        sigmobInterstitialLoader.setPrice(parsePrice(ecpm));
        StringBuilder sb = new StringBuilder();
        sb.append(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader));
        sb.append("___onInterstitialAdLoadSuccess");
        AdConfig2.INSTANCE.getClass();
        // The price is appended to the log only in debug mode, e.g. tag +
        // "___onInterstitialAdLoadSuccess80___".
        sb.append(AdConfig2.getDebugMode() ? "" + sigmobInterstitialLoader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), loadAd);
        // Success is reported after the price is set, so the receiver sees the new price.
        Function1 loadCallback = sigmobInterstitialLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.TRUE, sigmobInterstitialLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdPreLoadFail(String str) {
        // Preload outcomes are only logged; they neither store an error nor call the load
        // callback.
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdPreLoadFail", loadAd);
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdPreLoadSuccess(String str) {
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdPreLoadSuccess", loadAd);
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdShow(String str) {
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdShow", loadAd);
        AdInterstitialListener interstitialListener = sigmobInterstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override // com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener
    public final void onInterstitialAdShowError(WindAdError windAdError, String str) {
        AdUtils.logWarn(SigmobInterstitialLoader.getTag(sigmobInterstitialLoader) + "___onInterstitialAdShowError", loadAd);
        AdInterstitialListener interstitialListener = sigmobInterstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            // A show error reaches only the interstitial listener, e.g.
            // "onInterstitialAdShowError___code=500___msg=x". The load callback is not called.
            interstitialListener.onShowFail("onInterstitialAdShowError___code=" + (windAdError != null ? Integer.valueOf(windAdError.getErrorCode()) : null) + "___msg=" + (windAdError != null ? windAdError.getMessage() : null));
        }
    }
}
