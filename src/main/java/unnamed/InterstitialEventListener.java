/*
 * Adapts BeiZi interstitial SDK events for a BeiZiInterstitialLoader, and each callback first
 * writes a warning log with the loader's tag and the LoadAd. The loaded and failed callbacks store
 * a price or an error on the loader. They then invoke the load callback with true or false. Shown,
 * clicked and closed events go only to the interstitial listener, and only when one is set.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * Bridges InterstitialAdListener ad events to BeiZiInterstitialLoader, using the same callback pattern as the other
 * interstitial listeners: load results go to the load callback, and show, click and close go to
 * the interstitial listener.
 */
public final class InterstitialEventListener implements InterstitialAdListener {
    public final BeiZiInterstitialLoader adWrapper;
    public final LoadAd loadAd;

    public InterstitialEventListener(BeiZiInterstitialLoader adWrapper, LoadAd loadAd) {
        this.adWrapper = adWrapper;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(BeiZiInterstitialLoader.getAdTag(adWrapper) + "___onAdClick", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(BeiZiInterstitialLoader.getAdTag(adWrapper) + "___onAdClosed", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdFailed(int code) {
        AdUtils.logWarn(BeiZiInterstitialLoader.getAdTag(adWrapper) + "___onAdLoadFailure___code=" + code, loadAd);
        BeiZiInterstitialLoader loader = adWrapper;
        String errorCode = String.valueOf(code);
        // The SDK code becomes the error code. The message is the fixed load-failure text from
        // ErrorCodeEnum, because this callback receives no message.
        loader.setError(new AdError(errorCode, ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
        Function1 mLoadCallBack = adWrapper.getLoadCallback();
        if (mLoadCallBack != null) {
            // checkNotNullExpressionValue throws if the pair is null, because the callback is
            // invoked with it as a non-null argument.
            Pair<Boolean, BeiZiInterstitialLoader> result = Pair.<Boolean, BeiZiInterstitialLoader>create(Boolean.valueOf(false), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onAdLoaded() {
        InterstitialAd ad = BeiZiInterstitialLoader.getAd(adWrapper);
        // The price is read from the ad's eCPM before the callback fires, so it is already set for
        // the receiver; a missing ad gives price 0.
        adWrapper.setPrice(ad != null ? ad.getECPM() : 0);
        // The cpm suffix appears only when debug mode is on.
        AdUtils.logWarn(BeiZiInterstitialLoader.getAdTag(adWrapper) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + adWrapper.getPrice() + "___" : ""), loadAd);
        Function1 mLoadCallBack = adWrapper.getLoadCallback();
        if (mLoadCallBack != null) {
            Pair<Boolean, BeiZiInterstitialLoader> result = Pair.<Boolean, BeiZiInterstitialLoader>create(Boolean.valueOf(true), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onAdShown() {
        AdUtils.logWarn(BeiZiInterstitialLoader.getAdTag(adWrapper) + "___onAdShown", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onShow();
        }
    }
}
