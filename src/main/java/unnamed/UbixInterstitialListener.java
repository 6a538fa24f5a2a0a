/*
 * Bridges interstitial SDK events to a UbixInterstitialLoader. Load results set a price or an
 * error on the loader and pass (true or false, loader) to its load callback. Click, close,
 * exposure and exposure-failure events go to the loader's AdInterstitialListener. Every event is
 * logged first with the loader's tag and the request, and each forward is skipped when the
 * listener or callback is null.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener;
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;

import kotlin.jvm.functions.Function1;

/**
 * 插屏广告加载回调
 */
public final class UbixInterstitialListener implements UBiXInterstitialAdListener {

    public final UbixInterstitialLoader owner;
    public final LoadAd loadAd;

    public UbixInterstitialListener(UbixInterstitialLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdClicked", loadAd); // 广告点击
        // The listener is read from the loader at each event, not cached, so one attached after
        // loading is still reached.
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdClosed", loadAd); // 广告关闭
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdExposeFailed(AdError adError) {
        // adError may be null. The code and message then appear as null both in the log and in the
        // onShowFail text.
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdExposeFailed___code=" + (adError != null ? adError.getErrorCode() : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null), loadAd); // 广告曝光失败
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onShowFail("onAdExposeFailed___code=" + (adError != null ? adError.getErrorCode() : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null));
        }
    }

    @Override
    public void onAdExposed() {
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdExposed", loadAd); // 广告曝光完成
        AdInterstitialListener listener = owner.getInterstitialListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdLoadFailed___code=" + (adError != null ? adError.getErrorCode() : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null), loadAd); // 广告加载失败
        // Converts the SDK error into the app's AdError. With a null adError, String.valueOf
        // yields the code "null" and the message is null. The error is set before the failure
        // callback so the receiver can read it.
        owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getErrorCode() : null), adError != null ? adError.getErrorMessage() : null));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = owner.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> resultPair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
            callback.invoke(resultPair);
        }
    }

    @Override
    public void onAdLoadSucceed() {
        UBiXInterstitialManager interstitialManager = UbixInterstitialLoader.getInterstitialManager(owner);
        // The manager's price is narrowed to int, so a fractional value loses its fraction (12.9
        // becomes 12). With no manager the price is 0. It is set before the log line and the
        // callback, so both see it.
        owner.setPrice(interstitialManager != null?(int) interstitialManager.getPrice():0);
        AdUtils.logWarn(UbixInterstitialLoader.getAdTag(owner) + "___onAdLoadSucceed" + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), loadAd); // 广告加载成功
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = owner.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> resultPair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
            callback.invoke(resultPair);
        }
    }
}
