/*
 * Listener that turns splash SDK events into adapter state and mediation callbacks. A load success
 * parses the ad's eCPM string into the adapter's price and hands (true, adapter) to the load
 * callback; a load failure records an AdError built from the SDK error and hands (false, adapter).
 * Show, click, close and show-error events are logged and forwarded to the adapter's splash
 * listener when one is set; skip is only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class SigmobSplashCallback implements WindSplashADListener {
    /**
     * The request, used only to tag each log line.
     */
    public final LoadAd loadAd;
    public final SigmobSplashAdapter adapter;

    public SigmobSplashCallback(SigmobSplashAdapter sigmobSplashAdapter, LoadAd loadAd) {
        this.adapter = sigmobSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onSplashAdLoadSuccess(String placementId) {
        String ecpm;
        SigmobSplashAdapter sigmobSplashAdapter = this.adapter;
        WindSplashAD splashAd = SigmobSplashAdapter.splashAdOf(sigmobSplashAdapter);
        // Null ad or null eCPM both become empty; a value such as "12.9" is then parsed as a
        // double and truncated to price 12.
        if (splashAd == null || (ecpm = splashAd.getEcpm()) == null) {
            ecpm = "";
        }
        // A missing price counts as zero
        sigmobSplashAdapter.setPrice(ecpm.isEmpty() ? 0 : (int) Double.parseDouble(ecpm));
        StringBuilder append = new StringBuilder().append(SigmobSplashAdapter.getTag(this.adapter)).append("___onSplashAdLoadSuccess");
        // In debug mode the price is appended to the log line, e.g. price 12 adds "12___".
        AdUtils.logWarn(append.append(AdConfig2.getDebugMode() ? "" + this.adapter.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 callback = this.adapter.getLoadCallback();
        if (callback != null) {
            // Success is reported by pairing TRUE with the adapter itself, which now holds the
            // price.
            Pair result = Pair.create(Boolean.TRUE, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onSplashAdShow(String placementId) {
        AdUtils.logWarn(SigmobSplashAdapter.getTag(this.adapter) + "___onSplashAdShow", this.loadAd);
        AdSplashListener listener = this.adapter.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onSplashAdClick(String placementId) {
        AdUtils.logWarn(SigmobSplashAdapter.getTag(this.adapter) + "___onSplashAdClick", this.loadAd);
        AdSplashListener listener = this.adapter.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onSplashAdClose(String placementId) {
        AdUtils.logWarn(SigmobSplashAdapter.getTag(this.adapter) + "___onSplashAdClose", this.loadAd);
        AdSplashListener listener = this.adapter.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onSplashAdLoadFail(WindAdError error, String placementId) {
        // Code and message are logged as null when the SDK passes no error.
        AdUtils.logWarn(new StringBuilder().append(SigmobSplashAdapter.getTag(this.adapter)).append("___onSplashAdLoadFail___code=").append(error != null ? Integer.valueOf(error.getErrorCode()) : null).append(",message=").append(error != null ? error.getMessage() : null).toString(), this.loadAd);
        SigmobSplashAdapter sigmobSplashAdapter = this.adapter;
        // With no SDK error, String.valueOf turns the null code into the text "null" and the
        // message stays null.
        sigmobSplashAdapter.setError(new AdError(String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null), error != null ? error.getMessage() : null));
        // The error is stored before the callback fires, so the callback can read it from the
        // adapter.
        Function1 callback = sigmobSplashAdapter.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, sigmobSplashAdapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onSplashAdSkip(String placementId) {
        // Skip only logs; it is not forwarded to the splash listener.
        AdUtils.logWarn(SigmobSplashAdapter.getTag(this.adapter) + "___onSplashAdSkip", this.loadAd);
    }

    @Override
    public final void onSplashAdShowError(WindAdError error, String placementId) {
        AdUtils.logWarn(SigmobSplashAdapter.getTag(this.adapter) + "___onSplashAdClick", this.loadAd);
        AdSplashListener listener = this.adapter.getSplashListener();
        if (listener != null) {
            // The failure text carries the SDK code and message, each shown as null when the error
            // is absent.
            listener.onShowFail(new StringBuilder().append("onSplashAdShowError___code=").append(error != null ? Integer.valueOf(error.getErrorCode()) : null).append(",message=").append(error != null ? error.getMessage() : null).toString());
        }
    }
}
