/*
 * The owner's price or error is set before its load callback runs, so whoever receives the result
 * can read it. Every log line uses the LoadAd passed at construction. The load callback and the
 * interstitial listener are both looked up at event time and skipped when absent.
 */
package unnamed;

import android.util.Pair;

import com.jalnotra.open.InstlManager;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * Reports the Jalnotra interstitial load result to the adapter's load callback and forwards show,
 * click and close to its interstitial listener.
 */
public final class JalnotraInterstitialListener implements AdViewInstlListener {
    public final InstlAdapter owner;
    public final LoadAd loadAd;

    public JalnotraInterstitialListener(InstlAdapter owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdReceived() {
        InstlManager instlManager = InstlAdapter.getInstlManager(owner);
        // The manager's long price is narrowed to int. Without a manager the price is 0, and a
        // value beyond int range wraps rather than clamps.
        owner.setPrice((int) (instlManager != null ? instlManager.getPrice() : 0L));
        AdUtils.logWarn(InstlAdapter.getTag(owner) + "___onAdReceived", loadAd);
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            // Success is reported as the pair (true, owner). The receiver reads the price from
            // owner.
            loadCallback.invoke(Pair.create(Boolean.TRUE, owner));
        }
    }

    @Override
    public void onAdFailedReceived(String error) {
        AdUtils.logWarn(InstlAdapter.getTag(owner) + "___onAdFailedReceived___error=" + error, loadAd);
        // Every load failure gets the same fixed error code, and only the SDK's message text
        // varies.
        owner.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            // A failure hands back (false, owner), so the receiver can read the error stored just
            // above.
            loadCallback.invoke(Pair.create(Boolean.FALSE, owner));
        }
    }

    @Override
    public void onAdDisplayed() {
        AdUtils.logWarn(InstlAdapter.getTag(owner) + "___onAdDisplayed", loadAd);
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(InstlAdapter.getTag(owner) + "___onAdClicked", loadAd);
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(InstlAdapter.getTag(owner) + "___onAdClosed", loadAd);
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
