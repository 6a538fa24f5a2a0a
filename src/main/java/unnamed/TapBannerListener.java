/*
 * Forwards Tap banner clicks, closes and shows to the TapBannerLoader's AdBannerListener, logging
 * each one with the owner's tag and the request. When the listener is null, the event is only
 * logged.
 */
package unnamed;

import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapBannerListener implements TapBannerAd.BannerInteractionListener {
    /**
     * The loader's banner listener is fetched again at each event, so a listener set later still
     * receives events.
     */
    public final TapBannerLoader owner;
    public final LoadAd loadAd;

    public TapBannerListener(TapBannerLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(TapBannerLoader.getTag(this.owner) + "___onAdClick", this.loadAd);
        AdBannerListener listener = this.owner.getBannerListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(TapBannerLoader.getTag(this.owner) + "___onAdClose", this.loadAd);
        AdBannerListener listener = this.owner.getBannerListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(TapBannerLoader.getTag(this.owner) + "___onAdShow", this.loadAd);
        AdBannerListener listener = this.owner.getBannerListener();
        if (listener != null) {
            // This plain show callback is the one that drives the listener's onShow.
            listener.onShow();
        }
    }

    /**
     * The valid-show callback is ignored.
     */
    @Override
    public final void onAdValidShow() {
    }
}
