/*
 * Receives the result of a Domob template ad load for a DomobInterstitialAdapter. A failure stores
 * an AdError and reports false through the adapter's load callback. A success stores the ad and
 * truncates its bid price into the adapter price. It then confirms the bid on the ad, attaches a
 * TemplateAdInteractionListener and starts rendering. The load callback is not invoked on the
 * success path here.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.domob.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class DomobTemplateLoadListener implements DMLoadTemplateAdListener {
    public final DomobInterstitialAdapter adWrapper;
    public final LoadAd loadAd;

    public DomobTemplateLoadListener(DomobInterstitialAdapter domobInterstitialAdapter, LoadAd loadAd) {
        this.adWrapper = domobInterstitialAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onFailed(int code, String message) {
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(adWrapper) + "___onAdLoadFailure___code=" + code + ",message=" + message, loadAd);
        // The numeric code becomes the string code of the stored error, so it can be read after
        // the false result arrives.
        adWrapper.setError(new AdError(String.valueOf(code), message));
        Function1 mLoadCallBack = adWrapper.getLoadCallback();
        if (mLoadCallBack != null) {
            Pair<Boolean, DomobInterstitialAdapter> result = Pair.<Boolean, DomobInterstitialAdapter>create(Boolean.valueOf(false), adWrapper);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            mLoadCallBack.invoke(result);
        }
    }

    @Override
    public final void onSuccess(DMTemplateAd dMTemplateAd) {
        long bidPrice;
        // The ad is stored even when it is null, which replaces any earlier one.
        DomobInterstitialAdapter.setInterstitialAd(adWrapper, dMTemplateAd);
        if (dMTemplateAd != null) {
            DomobInterstitialAdapter domobInterstitialAdapter = adWrapper;
            bidPrice = dMTemplateAd.getBidPrice();
            // setPrice gets the bid price truncated to int, while biddingSuccess receives the full
            // long value.
            domobInterstitialAdapter.setPrice((int) bidPrice);
            dMTemplateAd.biddingSuccess(bidPrice);
        }
        // The cpm part is added to the log only in debug mode.
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(adWrapper) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + adWrapper.getPrice() + "___" : ""), loadAd);
        if (dMTemplateAd != null) {
            dMTemplateAd.setTemplateAdListener(new TemplateAdInteractionListener(adWrapper, loadAd));
        }
        if (dMTemplateAd != null) {
            dMTemplateAd.startRender();
        }
    }
}
