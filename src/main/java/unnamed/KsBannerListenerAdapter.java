/*
 * Forwards each Kuaishou banner interaction (click, exposure, close, show error) to the owning
 * loader's banner listener after logging it under the loader's tag. With no listener set, only the
 * log happens.
 */
package unnamed;

import com.kwad.sdk.api.KsBannerAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class KsBannerListenerAdapter implements KsBannerAd.BannerAdInteractionListener {
    public final KsBannerLoader owner;

    public KsBannerListenerAdapter(KsBannerLoader ksBannerLoader) {
        this.owner = ksBannerLoader;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(KsBannerLoader.getLogTag(this.owner) + "___onAdClicked", this.owner.getAdLoad());
        AdBannerListener bannerAdListener = this.owner.getBannerListener();
        if (bannerAdListener != null) {
            bannerAdListener.onClick();
        }
    }

    @Override
    public void onAdShow() {
        // The SDK's show event is logged under the name onADExposure but forwarded as onShow.
        AdUtils.logWarn(KsBannerLoader.getLogTag(this.owner) + "___onADExposure", this.owner.getAdLoad());
        AdBannerListener bannerAdListener = this.owner.getBannerListener();
        if (bannerAdListener != null) {
            bannerAdListener.onShow();
        }
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(KsBannerLoader.getLogTag(this.owner) + "___onAdClose", this.owner.getAdLoad());
        AdBannerListener bannerAdListener = this.owner.getBannerListener();
        if (bannerAdListener != null) {
            bannerAdListener.onAdClose();
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        AdUtils.logWarn(KsBannerLoader.getLogTag(this.owner) + "___onAdShowError", this.owner.getAdLoad());
        AdBannerListener bannerAdListener = this.owner.getBannerListener();
        if (bannerAdListener != null) {
            // The failure text joins code and message: for example, code 5 and message timeout
            // give error=5,message=timeout. The log line itself omits both.
            bannerAdListener.onShowFail("error=" + code + ",message=" + msg);
        }
    }
}
