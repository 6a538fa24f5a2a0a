/*
 * Forwards express banner ad events from the ad SDK to the owning adapter's banner listener, and
 * logs each event with the adapter's tag and its ad load. Click, show and render failure reach the
 * banner listener when one is set, and render success is only logged. The listener is read from
 * the owner on every event, so one set after this object is built is still reached.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class CsjBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Adapter whose tag, ad load and banner listener every callback reads.
     */
    public final CsjBannerAdapter owner;

    public CsjBannerInteractionListener(CsjBannerAdapter csjBannerAdapter) {
        this.owner = csjBannerAdapter;
    }

    @Override
    public final void onAdClicked(View view, int type) {
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(owner) + "___onAdClicked", owner.getAdLoad());
        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }
    }

    @Override
    public final void onAdShow(View view, int type) {
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(owner) + "___onAdShow", owner.getAdLoad());
        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }
    }

    @Override
    public final void onRenderFail(View view, String message, int code) {
        // The SDK message is labelled error and the numeric code is labelled message, both in the
        // log and in the text given to onShowFail; for example, message "x" and code 5 give
        // "error=x,message=5".
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(owner) + "___onRenderFail___error=" + message + ",message=" + code, owner.getAdLoad());
        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShowFail("error=" + message + ",message=" + code);
        }
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        // Render success does not notify the banner listener; only onAdShow tells it the banner is
        // showing.
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(owner) + "___onRenderSuccess", owner.getAdLoad());
    }
}
