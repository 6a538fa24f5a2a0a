/*
 * Receives render and interaction events for one express feed item and forwards them to its
 * RecyclerAdLoader. Each render outcome, success or error, appends one NativeAdView to the
 * loader's shared list and then runs the loader's load-callback step. One entry is therefore added
 * per rendered item, whichever way the render ends. Exposure, click and close are forwarded to the
 * loader's AdFeedListener with the item's express view, and are dropped when no listener is set.
 */
package unnamed;

import android.view.View;

import com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class FeedExpressListener implements FeedExpressAdInteractionListener {
    public final RecyclerAdLoader loader;
    public final LoadAd adLoad;
    /**
     * The item whose express view and price data back every event this listener forwards.
     */
    public final RecyclerAdData adData;

    public FeedExpressListener(RecyclerAdLoader recyclerAdLoader, LoadAd loadAd, RecyclerAdData recyclerAdData) {
        this.loader = recyclerAdLoader;
        this.adLoad = loadAd;
        this.adData = recyclerAdData;
    }

    @Override // com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
    public final void onAdExposure() {
        AdUtils.logWarn(RecyclerAdLoader.tagOf(this.loader) + "___onAdExposure", this.adLoad);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.adData.getExpressView());
        }
    }

    @Override // com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
    public final void onRenderError(int code, String message) {
        AdUtils.logWarn(RecyclerAdLoader.tagOf(this.loader) + "___onRenderError,errorCode=" + code + ",errMsg=" + message, this.adLoad);
        // A failed render still adds an entry, built with no view or price, before the same
        // callback step as a success.
        this.loader.getNativeAdViews().add(new NativeAdView());
        RecyclerAdLoader.invokeLoadCallback(this.loader, RecyclerAdLoader.loadCallbackOf(this.loader));
    }

    @Override // com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
    public final void onRenderSuccess() {
        List<NativeAdView> nativeAdViews = this.loader.getNativeAdViews();
        View expressView = this.adData.getExpressView();
        ResultBean data = this.adData.getData();
        // The price comes from the item's ResultBean and falls back to 0 when that bean is null.
        nativeAdViews.add(new NativeAdView(expressView, Integer.valueOf(data != null ? data.getPrice() : 0)));
        // The logged size counts the entry just added, e.g. with two earlier entries in the list
        // it logs 3.
        AdUtils.logWarn(RecyclerAdLoader.tagOf(this.loader) + "___onRenderSuccess___" + this.loader.getNativeAdViews().size(), this.adLoad);
        RecyclerAdLoader.invokeLoadCallback(this.loader, RecyclerAdLoader.loadCallbackOf(this.loader));
    }

    @Override // com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarn(RecyclerAdLoader.tagOf(this.loader) + "___onAdClicked", this.adLoad);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.adData.getExpressView());
        }
    }

    @Override // com.meishu.sdk.core.ad.recycler.FeedExpressAdInteractionListener
    public final void onAdClosed() {
        AdUtils.logWarn(RecyclerAdLoader.tagOf(this.loader) + "___onAdClosed", this.adLoad);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.adData.getExpressView());
        }
    }
}
