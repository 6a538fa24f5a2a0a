/*
 * Handles Welbetia interstitial load results for HxInterstitialLoader. A load error is stored as
 * the SDK AdError and reported as (false, loader) through loadCallback. On success the price is
 * taken from the loader's stored interstitial object. The returned ad then gets an
 * HxInterstitialInteractionListener, and (true, loader) is reported.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAd;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class WelbetiaInterstitialCallback implements HXInterstitialAdListener {

    public final HxInterstitialLoader adapter;

    public final LoadAd loadAd;

    public WelbetiaInterstitialCallback(HxInterstitialLoader adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override // com.welbetia.sdk.api.interstitial.HXInterstitialAdListener
    public void onAdLoadError(AdError error) {
        AdUtils.logWarn(HxInterstitialLoader.getTag(adapter) + "___onAdLoadError___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",message=" + (error != null ? error.getMsg() : null), loadAd);
        // A null error gives code "null" and a null message in the stored AdError.
        adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null), error != null ? error.getMsg() : null));
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(false, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.welbetia.sdk.api.interstitial.HXInterstitialAdListener
    public void onAdLoadSuccess(HXInterstitialAd adData) {
        // The price comes from the loader's own stored ad, not from adData. Its eCPM is truncated
        // to an int, and a missing stored ad gives 0.
        com.welbetia.sdk.p0.a interstitialAd = HxInterstitialLoader.getInterstitialAd(adapter);
        adapter.setPrice(Integer.valueOf(interstitialAd != null ? (int) interstitialAd.getECPM() : 0).intValue());
        StringBuilder sbAppend = new StringBuilder().append(HxInterstitialLoader.getTag(adapter)).append("___onAdLoadSuccess");
        AdConfig2 sdkConfig = AdConfig2.INSTANCE;
        sdkConfig.getClass();
        AdUtils.logWarn(sbAppend.append(AdConfig2.getDebugMode() ? "___cpm=" + adapter.getPrice() + "___" : "").toString(), loadAd);
        // The interaction listener is attached before success is reported, so later show and click
        // events reach a listener holding the same loader and LoadAd.
        if (adData != null) {
            adData.setInteractionListener(new HxInterstitialInteractionListener(adapter, loadAd));
        }
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(true, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }
}
