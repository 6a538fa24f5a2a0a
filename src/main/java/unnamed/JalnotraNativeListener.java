package unnamed;

import android.view.View;

import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;

/**
 * One listener exists per NativeAd. Every render result adds exactly one entry to the owner's
 * nativeAdViews and then calls checkAdsLoaded with the full ad list, so the owner can tell when
 * all ads have reported.
 */
public final class JalnotraNativeListener implements AdNativeInteractionListener {
    public final NativeAdLoader owner;
    public final LoadAd loadAd;
    public final NativeAd nativeAd;
    public final ArrayList<NativeAd> nativeAds;

    public JalnotraNativeListener(NativeAdLoader owner, LoadAd loadAd, NativeAd nativeAd, ArrayList<NativeAd> adList) {
        this.owner = owner;
        this.loadAd = loadAd;
        this.nativeAd = nativeAd;
        this.nativeAds = adList;
    }

    @Override
    public final void onNativeViewRendered(View view) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onNativeViewRendered", this.loadAd);
        // The ad's price is truncated to int when stored with its view.
        this.owner.getNativeAdViews().add(new NativeAdView(nativeAd.getNativeView(), Integer.valueOf((int) nativeAd.getPrice())));
        NativeAdLoader.checkAdsLoaded(this.owner, this.nativeAds);
    }

    @Override
    public final void onNativeViewRenderFailed(String errMsg) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onNativeViewRenderFailed___error=" + errMsg, this.loadAd);
        // A failed render still adds one entry, with no view. Without it the number of entries
        // would never reach the number of ads and the load would never be decided.
        this.owner.getNativeAdViews().add(new NativeAdView(null, null, 3, null));
        NativeAdLoader.checkAdsLoaded(this.owner, this.nativeAds);
    }

    @Override
    public final void onNativeViewDisplayed(View view) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onNativeViewDisplayed", this.loadAd);
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(view);
        }

    }

    @Override
    public final void onNativeViewDetached(View view) {
        // Detachment is only logged and is not forwarded to the feed listener.
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onNativeViewDetached", this.loadAd);
    }

    @Override
    public final void onNativeViewClicked(View view) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onNativeViewClicked", this.loadAd);
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(view);
        }

    }

    @Override
    public final void onAdClosed(View view) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.owner) + "___onAdClosed", this.loadAd);
        AdFeedListener feedListener = this.owner.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(view);
        }

    }
}
