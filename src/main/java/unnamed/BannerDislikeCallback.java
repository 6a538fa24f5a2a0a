/*
 * Handles the TTAdDislike dialog for a CsjBannerAdapter. Choosing a dislike reason closes the
 * banner through the adapter's AdBannerListener, and showing or cancelling the dialog does
 * nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final CsjBannerAdapter adapter;

    public BannerDislikeCallback(CsjBannerAdapter csjBannerAdapter) {
        this.adapter = csjBannerAdapter;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onShow() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onSelected(int position, String value, boolean enforce) {
        // The listener is read when the event fires, so one set on the adapter after this callback
        // was built still gets the close. The position, value and enforce arguments are ignored.
        AdBannerListener bannerListener = this.adapter.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
    public final void onCancel() {
    }
}
