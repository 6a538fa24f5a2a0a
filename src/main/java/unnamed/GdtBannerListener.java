/*
 * Reports GDT unified banner load results and interaction events for a GdtBannerAdapter. On
 * receive it derives a price from the banner view's ECPM, sets the adapter's loss flag to true and
 * reports Pair(true, adapter) through the load callback. With no ad it destroys the banner view,
 * records an AdError, sets the flag to false and reports Pair(false, adapter). Close, exposure and
 * click go to the adapter's AdBannerListener, while leaving the application is only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class GdtBannerListener implements UnifiedBannerADListener {
    public final LoadAd loadAd;
    public final GdtBannerAdapter adapter;

    public GdtBannerListener(GdtBannerAdapter gdtBannerAdapter, LoadAd loadAd) {
        this.adapter = gdtBannerAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADReceive() {
        // With binding type 3, an ECPM of 0 or less is replaced by the load's target price; with
        // any other type, a non-positive ECPM becomes 0. Examples: type 3, ECPM -1, target 200
        // gives 200. Another type with ECPM -1 gives 0. An ECPM of 350 gives 350 in both cases. A
        // missing banner view counts as ECPM 0.
        this.adapter.setPrice(this.adapter.getAdLoad() != null && this.adapter.getAdLoad().getBindingType() == 3 ? (GdtBannerAdapter.getBannerView(this.adapter) != null ? GdtBannerAdapter.getBannerView(this.adapter).getECPM() : 0) <= 0 ? (this.adapter.getAdLoad() != null ? this.adapter.getAdLoad().getTargetPrice() : 0) : GdtBannerAdapter.getBannerView(this.adapter) != null ? GdtBannerAdapter.getBannerView(this.adapter).getECPM() : 0 : (GdtBannerAdapter.getBannerView(this.adapter) != null ? GdtBannerAdapter.getBannerView(this.adapter).getECPM() : 0) > 0 ? GdtBannerAdapter.getBannerView(this.adapter) != null ? GdtBannerAdapter.getBannerView(this.adapter).getECPM() : 0 : 0);
        GdtBannerAdapter gdtBannerAdapter = this.adapter;
        StringBuilder logBuilder = new StringBuilder().append(GdtBannerAdapter.getTag(this.adapter)).append("___onADReceive").append(AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : "");
        LoadAd loadAd = this.loadAd;
        AdUtils.logWarn(logBuilder.toString(), loadAd);
        // The flag is set before the callback, so whatever the callback triggers sees it as true.
        GdtBannerAdapter.setLossFlag(gdtBannerAdapter, true);
        Function1 loadCallback = gdtBannerAdapter.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, GdtBannerAdapter> pair = Pair.create(true, gdtBannerAdapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onNoAD(final AdError adError) {
        // The failed banner view is destroyed before the failure is reported.
        if (GdtBannerAdapter.getBannerView(this.adapter) != null) {
            GdtBannerAdapter.getBannerView(this.adapter).destroy();
        }
        AdUtils.logWarn(GdtBannerAdapter.getTag(this.adapter) + "___onNoAD__errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "__errorMsg=" + (adError != null ? adError.getErrorMsg() : null), this.loadAd);
        // A null adError becomes the code text "null" with a null message.
        this.adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), adError != null ? adError.getErrorMsg() : null));
        GdtBannerAdapter gdtBannerAdapter = this.adapter;
        Boolean loaded = Boolean.FALSE;
        // The same Boolean.FALSE object is used for the flag and as the Pair's success value.
        GdtBannerAdapter.setLossFlag(gdtBannerAdapter, loaded);
        Function1 loadCallback = gdtBannerAdapter.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, GdtBannerAdapter> pair = Pair.create(loaded, gdtBannerAdapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADClosed() {
        AdUtils.logWarn(GdtBannerAdapter.getTag(this.adapter) + "___onADClosed", this.loadAd);
        AdBannerListener bannerListener = this.adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADExposure() {
        AdUtils.logWarn(GdtBannerAdapter.getTag(this.adapter) + "___onADExposure", this.loadAd);
        AdBannerListener bannerListener = this.adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADLeftApplication() {
        // Leaving the application only produces log output; no banner listener method is called.
        AdUtils.logWarn(GdtBannerAdapter.getTag(this.adapter) + "___onADLeftApplication", this.loadAd);
    }

    @Override // com.qq.e.ads.banner2.UnifiedBannerADListener
    public final void onADClicked() {
        AdUtils.logWarn(GdtBannerAdapter.getTag(this.adapter) + "___onADClicked", this.loadAd);
        AdBannerListener bannerListener = this.adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }
}
