/*
 * Listens to one native express ad item for NativeExpressFeedAd. Each render result adds a
 * NativeAdView to the loader's shared list and then calls onNativeAdsLoaded with the loader's ads,
 * so each item adds one entry whether rendering succeeds or fails. Click, close, expose and
 * expose-failure events go to the AdFeedListener with this item's own view.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * UBiXNativeExpressInteractionListener implementation for NativeExpressFeedAd.
 * <p>
 * Routes Ubix native express interaction callbacks back to the wrapping
 * NativeExpressFeedAd's AdFeedListener callbacks.
 */
public final class UbixNativeExpressListener implements UBiXNativeExpressInteractionListener {

    public final NativeExpressFeedAd loader;
    public final LoadAd loadAd;
    /**
     * The item this listener serves; interaction callbacks pass its express view, not the view
     * argument they receive.
     */
    public final NativeExpressAd expressAd;

    public UbixNativeExpressListener(NativeExpressFeedAd loader, LoadAd loadAd, NativeExpressAd expressAd) {
        this.loader = loader;
        this.loadAd = loadAd;
        this.expressAd = expressAd;
    }

    @Override
    public final void onAdClicked(View view) {
        AdUtils.logWarn(NativeExpressFeedAd.getLogTag(loader) + "___onAdClicked", loadAd);
        AdFeedListener listener = loader.getFeedListener();
        if (listener != null) listener.onClick(expressAd.getNativeExpressView());
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(NativeExpressFeedAd.getLogTag(loader) + "___onAdClosed", loadAd);
        AdFeedListener listener = loader.getFeedListener();
        if (listener != null) listener.onAdClose(expressAd.getNativeExpressView());
    }

    @Override
    public final void onAdExposeFailed(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeExpressFeedAd.getLogTag(loader));
        sb.append("___onAdExposeFailed___code=");
        // A null AdError prints code and msg as null, both here and in the text given to
        // onShowFail.
        sb.append(adError != null ? adError.getErrorCode() : null);
        sb.append(",msg=");
        sb.append(adError != null ? adError.getErrorMessage() : null);
        AdUtils.logWarn(sb.toString(), loadAd);
        AdFeedListener listener = loader.getFeedListener();
        if (listener != null) {
            StringBuilder eb = new StringBuilder();
            eb.append("onAdExposeFailed___code=");
            eb.append(adError != null ? adError.getErrorCode() : null);
            eb.append(",msg=");
            eb.append(adError != null ? adError.getErrorMessage() : null);
            // An expose failure reaches the feed listener as onShowFail with a code and message
            // text built apart from the log line.
            listener.onShowFail(expressAd.getNativeExpressView(), eb.toString());
        }
    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarn(NativeExpressFeedAd.getLogTag(loader) + "___onAdExposed", loadAd);
        AdFeedListener listener = loader.getFeedListener();
        if (listener != null) listener.onADShow(expressAd.getNativeExpressView());
    }

    @Override
    public final void onAdRenderFailed(AdError adError) {
        // A failed render still adds an empty NativeAdView before onNativeAdsLoaded runs; the
        // AdError itself is not used.
        loader.getNativeAdViews().add(new NativeAdView());
        NativeExpressFeedAd.onNativeAdsLoaded(loader, NativeExpressFeedAd.getAds(loader));
    }

    @Override
    public final void onAdRenderSucceed(View adView) {
        List<NativeAdView> views = loader.getNativeAdViews();
        int ecpm = 0;
        // The item's price is narrowed to int for the eCPM, and a null item leaves it at 0.
        if (expressAd != null) ecpm = (int) expressAd.getPrice();
        views.add(new NativeAdView(adView, ecpm));
        // onNativeAdsLoaded runs after every render result, so it is called once for each item
        // whose render finishes.
        NativeExpressFeedAd.onNativeAdsLoaded(loader, NativeExpressFeedAd.getAds(loader));
    }
}
