/*
 * Bridges the SDK's banner callbacks to the BannerAdapter and the host. Load success stores the
 * banner manager's price on the adapter, and load failure stores an AdError. Either way the
 * adapter's load callback then receives a Pair of the outcome and the adapter. Exposure, exposure
 * failure, click and close go to the adapter's AdBannerListener when one is set. Every event is
 * logged first with the adapter's tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;

import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.banner.UBiXBannerAdListener;

import kotlin.jvm.functions.Function1;

public final class UbixBannerListener implements UBiXBannerAdListener {
    public final LoadAd loadAd;
    public final BannerAdapter adapter;

    public UbixBannerListener(BannerAdapter unifiedBannerAdapter, LoadAd ad) {
        this.adapter = unifiedBannerAdapter;
        this.loadAd = ad;
    }

    @Override
    public void onAdLoadSucceed() {
        AdUtils.logWarn(BannerAdapter.getTag(this.adapter) + "___onAdLoadSucceed", loadAd);
        // 实际价格
        adapter.setPrice((int) (BannerAdapter.getBannerManager(this.adapter) != null ? BannerAdapter.getBannerManager(this.adapter).getPrice() : 0));
        Function1 loadCallBack = adapter.getLoadCallback();
        if (loadCallBack != null) {
            // The Pair pairs true with the adapter, letting the host match the result to its
            // source.
            Pair result = Pair.create(true, this.adapter);
            loadCallBack.invoke(result);
        }
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        AdUtils.logWarn(BannerAdapter.getTag(adapter) + "___onAdLoadFailed" + "___code=" + (error != null ? error.getErrorCode() : null) + ",msg=" + (error != null ? error.getErrorMessage() : null), loadAd);
        // The error is stored before the callback fires so the host can read it. A null SDK error
        // becomes code "null" with a null message.
        adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? error.getErrorCode() : null), error != null ? error.getErrorMessage() : null));
        Function1 loadCallBack = adapter.getLoadCallback();
        if (loadCallBack != null) {
            // The failure carries the same adapter, with false marking the outcome.
            Pair result = Pair.create(false, adapter);
            loadCallBack.invoke(result);
        }
    }

    @Override
    public void onAdExposed() {
        AdUtils.logWarn(BannerAdapter.getTag(adapter) + "___onAdExposed", loadAd);
        AdBannerListener bannerListener = adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public void onAdExposeFailed(AdError error) {
        AdUtils.logWarn(BannerAdapter.getTag(adapter) + "___onAdExposeFailed" + "___code=" + (error != null ? error.getErrorCode() : null) + ",msg=" + (error != null ? error.getErrorMessage() : null), loadAd);
        AdBannerListener bannerListener = adapter.getBannerListener();
        if (bannerListener != null) {
            // The host receives the same code and message text that was logged, prefixed with the
            // event name.
            bannerListener.onShowFail("onAdExposeFailed" + "___code=" + (error != null ? error.getErrorCode() : null) + ",msg=" + (error != null ? error.getErrorMessage() : null));
        }
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(BannerAdapter.getTag(adapter) + "___onAdClicked", loadAd);
        AdBannerListener bannerListener = adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(BannerAdapter.getTag(adapter) + "___onAdClosed", loadAd);
        AdBannerListener bannerListener = adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }
}
