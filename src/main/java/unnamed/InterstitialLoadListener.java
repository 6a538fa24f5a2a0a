/*
 * Connects a TopOn ATInterstitial's events to a TopOnInterstitialAdapter. On a successful load, it
 * stores the top ad's eCPM in RMB cents as the adapter price, then reports true through the load
 * callback. A failed load stores the SDK error as an AdError and reports false. Show, click, close
 * and video-error events go to the adapter's interstitial listener when one is set. Video start
 * and video end are only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class InterstitialLoadListener implements ATInterstitialListener {
    public final TopOnInterstitialAdapter adWrapper;
    public final LoadAd loadAd;

    public InterstitialLoadListener(TopOnInterstitialAdapter topOnInterstitialAdapter, LoadAd loadAd) {
        this.adWrapper = topOnInterstitialAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdClicked", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onClick();
        }
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdClose", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdClose();
        }
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        // The code and the description are each printed as "null" when the SDK passes no error.
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onNoAdError___code=" + (adError != null ? adError.getCode() : null) + ",msg=" + (adError != null ? adError.getDesc() : null), loadAd);
        // The SDK's error is converted into this SDK's own AdError type; a null error gives the
        // code string "null" and a null message.
        adWrapper.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getCode() : null), adError != null ? adError.getDesc() : null));
        Function1 mLoadCallBack = adWrapper.getLoadCallback();
        if (mLoadCallBack != null) {
            Pair<Boolean, TopOnInterstitialAdapter> result = Pair.<Boolean, TopOnInterstitialAdapter>create(Boolean.valueOf(false), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onInterstitialAdLoaded() {
        ATAdStatusInfo checkAdStatus;
        ATAdInfo aTTopAdInfo;
        ATInterstitial interstitialAd = TopOnInterstitialAdapter.getInterstitialAd(adWrapper);
        // The price is set only when the adapter holds an ad that returns a status; otherwise it
        // keeps its earlier value.
        if (interstitialAd != null && (checkAdStatus = interstitialAd.checkAdStatus()) != null) {
            TopOnInterstitialAdapter topOnInterstitialAdapter = adWrapper;
            if (!(checkAdStatus != null && (aTTopAdInfo = checkAdStatus.getATTopAdInfo()) != null)) {
                aTTopAdInfo = null;
            }
            // The eCPM is requested in RMB cents and truncated to int, so 1234.9 becomes 1234;
            // with no top ad info the price is 0.
            topOnInterstitialAdapter.setPrice((int) (aTTopAdInfo != null ? aTTopAdInfo.getEcpm(ATAdConst.CURRENCY.RMB_CENT) : 0.0d));
        }
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + adWrapper.getPrice() + "___" : ""), loadAd);
        // The price is stored before this callback runs, so the receiver already sees it.
        Function1 mLoadCallBack = adWrapper.getLoadCallback();
        if (mLoadCallBack != null) {
            Pair<Boolean, TopOnInterstitialAdapter> result = Pair.<Boolean, TopOnInterstitialAdapter>create(Boolean.valueOf(true), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdShow", loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            mInterstitialListener.onShow();
        }
    }

    /**
     * Only logged; the interstitial listener is not told.
     */
    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdVideoEnd", loadAd);
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdVideoError___code=" + (adError != null ? adError.getCode() : null) + ",msg=" + (adError != null ? adError.getDesc() : null), loadAd);
        AdInterstitialListener mInterstitialListener = adWrapper.getInterstitialListener();
        if (mInterstitialListener != null) {
            // A video error is reported as a show failure, with the same code and message text as
            // the log line.
            mInterstitialListener.onShowFail("onInterstitialAdVideoError___code=" + (adError != null ? adError.getCode() : null) + ",msg=" + (adError != null ? adError.getDesc() : null));
        }
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo adInfo) {
        // Only logged, like the video end event.
        AdUtils.logWarn(TopOnInterstitialAdapter.getLogTag(adWrapper) + "___onInterstitialAdVideoStart", loadAd);
    }
}
