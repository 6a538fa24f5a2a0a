/*
 * Relays callbacks from the SpreadManager splash SDK to its SpreadAdWrapper. Receiving an ad
 * records the SDK price on the wrapper and reports (true, wrapper) to the wrapper's load callback;
 * a failed load stores an AdError on the wrapper and reports (false, wrapper). Display, click and
 * close events go to the wrapper's splash listener when one is set, and a finished render is only
 * logged. Price and error are set before the callback runs, so code reacting to the callback
 * already sees them.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalnotra.open.SpreadManager;
import com.jalnotra.open.interfaces.AdViewSpreadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class SplashSpreadListener implements AdViewSpreadListener {
    public final SpreadAdWrapper wrapper;
    public final LoadAd loadAd;

    public SplashSpreadListener(SpreadAdWrapper spreadAdWrapper, LoadAd loadAd) {
        this.wrapper = spreadAdWrapper;
        this.loadAd = loadAd;
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onAdReceived() {
        SpreadManager spreadManager = SpreadAdWrapper.getSpreadManager(this.wrapper);
        // The conditional yields a long, 0 when the wrapper holds no SpreadManager, which is then
        // narrowed to int for setPrice.
        this.wrapper.setPrice((int) (spreadManager != null ? spreadManager.getPrice() : 0L));
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onAdReceived");
        // The price is added to the log only in debug mode; otherwise an empty string is appended.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.wrapper.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.wrapper.getAdLoad());
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.wrapper.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, this.wrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onAdFailedReceived(java.lang.String error) {
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onError___error=");
        sb.append(error);
        // This failure log uses the LoadAd passed to the constructor, whereas the other callbacks
        // log with the wrapper's getAdLoad.
        AdUtils.logWarn(sb.toString(), this.loadAd);
        SpreadAdWrapper spreadAdWrapper = this.wrapper;
        ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR;
        // The error code is the TYPE_ALLPision_LOAD_FAIL_ERROR code turned into a string, and the
        // SDK's error text becomes the message.
        spreadAdWrapper.setError(new AdError(String.valueOf(errorCodeEnum.getCode()), error));
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback = this.wrapper.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.wrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onAdSpreadPrepareClosed() {
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onAdSpreadPrepareClosed");
        AdUtils.logWarn(sb.toString(), this.wrapper.getAdLoad());
        AdSplashListener splashListener = this.wrapper.getSplashListener();
        if (splashListener != null) {
            // Closing is forwarded as onAdClose; with no splash listener set the event is only
            // logged.
            splashListener.onAdClose();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onAdDisplayed() {
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onAdDisplayed");
        AdUtils.logWarn(sb.toString(), this.wrapper.getAdLoad());
        AdSplashListener splashListener = this.wrapper.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onAdClicked() {
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onAdClicked");
        AdUtils.logWarn(sb.toString(), this.wrapper.getAdLoad());
        AdSplashListener splashListener = this.wrapper.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewSpreadListener
    public final void onRenderSuccess() {
        StringBuilder sb = new StringBuilder();
        sb.append(SpreadAdWrapper.getTag(this.wrapper));
        sb.append("___onRenderSuccess");
        // Nothing is forwarded on render success; it is only logged.
        AdUtils.logWarn(sb.toString(), this.wrapper.getAdLoad());
    }
}
