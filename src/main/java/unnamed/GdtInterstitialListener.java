/*
 * Adapts the unified interstitial SDK's callbacks for one GdtInterstitialAd owner. On receive it
 * sets the owner's price from the SDK eCPM (or from the target price for binding type 3), sets the
 * owner's lost flag to true and reports Pair(true, owner) through the owner's load callback. On
 * no-ad it stores an AdError, sets the flag to false and reports Pair(false, owner). Opened,
 * clicked, closed and render-failure events go to the owner's AdInterstitialListener, and each
 * event is logged with the owner's tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class GdtInterstitialListener implements UnifiedInterstitialADListener {
    /**
     * Ad wrapper whose price, error, lost flag, callback and listener this adapter reads and
     * updates.
     */
    public final GdtInterstitialAd owner;
    /**
     * Used only in the log calls, so each log line is tied to this load request.
     */
    public final LoadAd loadAd;

    public GdtInterstitialListener(GdtInterstitialAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * The price is set before the callback fires, so the receiver of Pair(true, owner) can read
     * it. With binding type 3, an eCPM of 0 and a target price of 150, the price is 150. With an
     * eCPM of 200 it is 200 for any binding type. With another type and an eCPM of 0 or no SDK ad,
     * it stays 0. A null getAdLoad() takes the else branch.
     */
    @Override
    public final void onADReceive() {
        LoadAd currentLoad = this.owner.getAdLoad();
        int price = 0;
        // Binding type 3 falls back to the target price when the ad reports no eCPM
        if (currentLoad != null && currentLoad.getBindingType() == 3) {
            LiteAbstractAD interstitialAd = GdtInterstitialAd.getGdtAd(this.owner);
            if ((interstitialAd != null ? interstitialAd.getECPM() : 0) <= 0) {
                LoadAd targetLoad = this.owner.getAdLoad();
                if (targetLoad != null) {
                    price = targetLoad.getTargetPrice();
                }
            } else {
                LiteAbstractAD pricedAd = GdtInterstitialAd.getGdtAd(this.owner);
                if (pricedAd != null) {
                    price = pricedAd.getECPM();
                }
            }
        } else {
            LiteAbstractAD interstitialAd = GdtInterstitialAd.getGdtAd(this.owner);
            if ((interstitialAd != null ? interstitialAd.getECPM() : 0) > 0) {
                LiteAbstractAD pricedAd = GdtInterstitialAd.getGdtAd(this.owner);
                if (pricedAd != null) {
                    price = pricedAd.getECPM();
                }
            }
        }
        this.owner.setPrice(price);
        // The cpm part is added only in debug mode, and it reads the price back from the owner
        // after setPrice.
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADReceive" + (AdConfig2.INSTANCE.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), loadAd);
        GdtInterstitialAd.setLostFlag(this.owner, true);
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(true, this.owner);

            loadCallback.invoke(pair);

        }
    }

    @Override
    public final void onVideoCached() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onVideoCached", loadAd);
    }

    /**
     * A null adError still yields an AdError. Its code becomes the string "null" through
     * String.valueOf and its message is null, and the load callback still receives Pair(false,
     * owner).
     */
    @Override
    public final void onNoAD(@Nullable AdError adError) {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onNoAD" + "__errorCode=" + (adError != null ? adError.getErrorCode() : null) + "__errorMsg=" + (adError != null ? adError.getErrorMsg() : null), loadAd);

        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getErrorCode() : null), adError != null ? adError.getErrorMsg() : null));
        // The flag is set before the load callback runs, so a callback that reads it sees false;
        // onADReceive sets it to true at the same point.
        GdtInterstitialAd.setLostFlag(this.owner, false);
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, this.owner);

            loadCallback.invoke(pair);

        }

    }

    /**
     * Only opened, clicked, closed and render-failure events reach the AdInterstitialListener;
     * exposure, video-cached, left-application and render-success events are only logged.
     */
    @Override
    public final void onADOpened() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADOpened", loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public final void onADExposure() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADExposure", loadAd);
    }

    @Override
    public final void onADClicked() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADClicked", loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onADLeftApplication() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADLeftApplication", loadAd);
    }

    @Override
    public final void onADClosed() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onADClosed", loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onRenderSuccess() {
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onRenderSuccess", loadAd);
    }

    /**
     * Error entry 20006 is looked up once for the log suffix and again for the show-fail reason.
     * If the entry or its content is missing, both fall back to an empty string, and the listener
     * receives just "onRenderFail=". No load callback is invoked here.
     */
    @Override
    public final void onRenderFail() {
        ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
        ErrorCodeEnum logError = companion.get(20006);
        String logContent;
        if (logError == null || (logContent = logError.getContent()) == null) {
            logContent = "";
        }
        AdUtils.logWarn(GdtInterstitialAd.getLogTag(owner) + "___onRenderFail" + logContent, loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            String reason = "";
            ErrorCodeEnum showError = companion.get(20006);
            if (showError != null) {
                String content = showError.getContent();
                if (content != null) {
                    reason = content;
                }
            }

            interstitialListener.onShowFail("onRenderFail=" + reason);
        }
    }
}
