package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jutui.ads.core.interstitial.JuTuiInterstitialListener;
import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * Bridges interstitial events to the adapter. Load results go to its load callback as (success,
 * adapter) pairs, and display events go to its interstitial listener.
 */
public final class JuTuiInterstitialCallback implements JuTuiInterstitialListener {

    public final JuTuiInterstitialProvider adapter;

    public final LoadAd loadAd;

    public JuTuiInterstitialCallback(JuTuiInterstitialProvider adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onAdLoaded(final IJuTuiBiddingAdData adData) {

        // 设置获取到的 bidding 数据对象。
        JuTuiInterstitialProvider.setBiddingData(adapter, adData);
        // eCPM is truncated to int, so 12.9 becomes 12, and missing ad data gives 0. The price is
        // set before the success callback fires so it is already there when success is reported.
        adapter.setPrice(adData != null ? (int) adData.getEcpm() : 0);

        StringBuilder sbAppend = new StringBuilder()
                .append(JuTuiInterstitialProvider.getLogTag(adapter))
                .append("___onAdLoaded");
        SdkConfig sdkConfig = SdkConfig.INSTANCE;
        sdkConfig.getClass();
        // The price appears in the log only in debug mode.
        AdUtils.logWarn(sbAppend.append(SdkConfig.getDebugMode() ? "___cpm=" + adapter.getPrice() + "___" : "").toString(), loadAd);
        // With no load callback registered, the result is logged and then dropped.
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(true, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onAdDismissed() {
        // Dismissal is reported to the listener as a close.
        AdUtils.logWarn(JuTuiInterstitialProvider.getLogTag(adapter) + "___onAdDismissed", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onNoAd(AdError error) {
        // A null error is logged, and stored, with "null" as both code and message.
        AdUtils.logWarn(JuTuiInterstitialProvider.getLogTag(adapter) + "___onNoAd___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",message=" + (error != null ? error.getMessage() : null), loadAd);
        // The error is stored on the adapter before the failure callback, so the receiver can read
        // it.
        adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null), error != null ? error.getMessage() : null));
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(false, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onAdPresent() {
        AdUtils.logWarn(JuTuiInterstitialProvider.getLogTag(adapter) + "___onAdPresent", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onAdClicked() {
        AdUtils.logWarn(JuTuiInterstitialProvider.getLogTag(adapter) + "___onAdClicked", loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override // com.jutui.ads.core.interstitial.JuTuiInterstitialListener
    public void onShowError(AdError error) {
        AdUtils.logWarn(JuTuiInterstitialProvider.getLogTag(adapter) + "___onShowError___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",message=" + (error != null ? error.getMessage() : null), loadAd);
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShowFail("onShowError:code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",message=" + (error != null ? error.getMessage() : null));
        }
    }
}
