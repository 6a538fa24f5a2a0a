/*
 * Relays taps, exposures and closes of one shown banner to the banner listener the wrapper holds
 * at that moment. Each event is first logged with the wrapper's tag and the stored LoadAd, then
 * forwarded. When the wrapper has no listener, the event is only logged.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

/**
 * Forwards a shown Meishu banner's exposure, click and close to the wrapper's banner listener.
 */
public final class BannerInteractionListener implements InteractionListener {
    public final MsBannerAd wrapper;
    public final LoadAd loadAd;

    public BannerInteractionListener(MsBannerAd wrapper, LoadAd loadAd) {
        this.wrapper = wrapper;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdExposure() {
        AdUtils.logWarn(MsBannerAd.getTag(wrapper) + "___onAdExposure", loadAd);
        // The listener is read again for each event rather than kept, so one set after
        // construction still hears later events.
        AdBannerListener listener = wrapper.getBannerListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(MsBannerAd.getTag(wrapper) + "___onAdClicked", loadAd);
        AdBannerListener listener = wrapper.getBannerListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(MsBannerAd.getTag(wrapper) + "___onAdClosed", loadAd);
        AdBannerListener listener = wrapper.getBannerListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
