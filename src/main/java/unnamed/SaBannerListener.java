/*
 * Forwards StarsAds banner events to an SaBannerLoader. Click, close and exposure are logged and,
 * when a listener is set, passed to the loader's AdBannerListener as onClick, onAdClose and
 * onShow. Load success sets the loader's price from the banner's eCPM, and load failure stores an
 * AdError. Both then invoke the loader's load callback with TRUE or FALSE and the loader.
 */
package unnamed;

import android.util.Pair;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdBanner;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class SaBannerListener implements SAAdBanner.SABannerListener {
    public final SaBannerLoader bannerAdWrapper;
    public final LoadAd loadAd;

    public SaBannerListener(SaBannerLoader bannerAdWrapper, LoadAd loadAd) {
        this.bannerAdWrapper = bannerAdWrapper;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(SaBannerLoader.getTag(bannerAdWrapper) + "___onAdClicked", loadAd);
        AdBannerListener listener = bannerAdWrapper.getBannerListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(SaBannerLoader.getTag(bannerAdWrapper) + "___onAdClose", loadAd);
        AdBannerListener listener = bannerAdWrapper.getBannerListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onAdExposure() {
        // Exposure is what this banner reports to its listener as onShow.
        AdUtils.logWarn(SaBannerLoader.getTag(bannerAdWrapper) + "___onAdExposure", loadAd);
        AdBannerListener listener = bannerAdWrapper.getBannerListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdFailed(StarsAdError error) {
        // A null error logs "code=null,message=null".
        AdUtils.logWarn(new StringBuilder().append(SaBannerLoader.getTag(bannerAdWrapper)).append("___onAdFailed___code=")
                .append(error != null ? error.getCode() : null)
                .append(",message=").append(error != null ? error.getMsg() : null).toString(), loadAd);
        // With a null error the stored AdError gets the string "null" as its code and a null
        // message.
        bannerAdWrapper.setError(new AdError(String.valueOf(error != null ? error.getCode() : null),
                error != null ? error.getMsg() : null));
        Function1 function = bannerAdWrapper.getLoadCallBack();
        if (function != null) {
            Pair pair = Pair.create(Boolean.FALSE, bannerAdWrapper);
            function.invoke(pair);
        }
    }

    @Override
    public final void onAdSucceed() {
        AdUtils.logWarn(SaBannerLoader.getTag(this.bannerAdWrapper) + "___onAdSucceed", loadAd);
        SaBannerLoader wrapper = this.bannerAdWrapper;
        // Read back from the loader; a null banner gives a price of 0.
        SAAdBanner banner = SaBannerLoader.getBanner(wrapper);
        wrapper.setPrice(banner != null ? banner.getECPM() : 0);
        Function1 function = this.bannerAdWrapper.getLoadCallBack();
        // Without a load callback the success is only logged and priced.
        if (function != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.bannerAdWrapper);
            function.invoke(pair);
        }
    }
}
