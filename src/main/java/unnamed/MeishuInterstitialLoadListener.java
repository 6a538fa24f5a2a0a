/*
 * Handles a two-stage Meishu interstitial load for an MsInterstitialAdHolder. onLoadSuccess stores
 * the ad and its price but reports nothing. onRenderSuccess attaches a MeishuInterstitialListener
 * to the stored ad and then reports Pair(true, holder) through the load callback. onLoadFail
 * records an AdError and reports Pair(false, holder). onAdFail does not go through the load
 * callback; it is passed to the holder's AdInterstitialListener as a show failure, and no error is
 * stored on the holder.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoadListener;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class MeishuInterstitialLoadListener implements InterstitialAdLoadListener {
    public final LoadAd loadAd;
    public final MsInterstitialAdHolder holder;

    public MeishuInterstitialLoadListener(MsInterstitialAdHolder msInterstitialAdHolder, LoadAd loadAd) {
        this.holder = msInterstitialAdHolder;
        this.loadAd = loadAd;
    }

    @Override
    public final void onLoadSuccess(final Object ad) {
        // The SDK passes the ad as Object, so a value that is not an InterstitialAd throws
        // ClassCastException here.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.holder) + "___onLoadSuccess", this.loadAd);
        MsInterstitialAdHolder.setInterstitialAd(this.holder, interstitialAd);
        ResultBean data;
        // The price falls back to 0 when either the ad or its ResultBean data is null.
        this.holder.setPrice(interstitialAd != null && (data = interstitialAd.getData()) != null ? data.getPrice() : 0);
    }

    @Override
    public final void onRenderSuccess(final Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.holder) + "___onRenderSuccess", this.loadAd);
        // Reads the ad stored by onLoadSuccess rather than the render argument. If nothing was
        // stored, no interaction listener is attached, yet success is still reported.
        com.meishu.sdk.core.ad.a loadedAd = MsInterstitialAdHolder.getInterstitialAd(this.holder);
        if (loadedAd != null) {
            loadedAd.setInteractionListener(new MeishuInterstitialListener(this.holder, this.loadAd));
        }
        Function1 loadCallback = this.holder.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, MsInterstitialAdHolder> pair = Pair.create(true, this.holder);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onAdFail(final Object ad, final AdError adError, final int i) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.holder) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        AdInterstitialListener interstitialListener = this.holder.getInterstitialListener();
        if (interstitialListener != null) {
            // This failure is reported with the holder's tag prefix, unlike the load path, and the
            // load callback is not invoked.
            interstitialListener.onShowFail(MsInterstitialAdHolder.getTag(this.holder) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null));
        }
    }

    @Override
    public final void onLoadFail(final AdError adError) {
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.holder) + "___onLoadFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        this.holder.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getCode()) : null), adError != null ? adError.getMessage() : null));
        Function1 loadCallback = this.holder.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, MsInterstitialAdHolder> pair = Pair.create(false, this.holder);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }
}
