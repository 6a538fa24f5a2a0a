/*
 * Receives the render result of one KsFeedAd from a KsFeedLoader batch. Either outcome appends
 * exactly one NativeAdView to the loader's shared nativeAdViews list. It then calls
 * KsFeedLoader.onAdsRendered with the whole ad list, so each render callback adds one entry,
 * successful or not. On success it also attaches a FeedAdClickListener that holds the rendered
 * view.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

public final class KsFeedRenderListener implements KsFeedAd.AdRenderListener {
    public final KsFeedLoader adapter;
    public final List<KsFeedAd> ads;
    public final KsFeedAd ksFeedAd;
    public final LoadAd loadAd;

    public KsFeedRenderListener(KsFeedAd ksFeedAd, KsFeedLoader ksFeedLoader, LoadAd loadAd, List<KsFeedAd> list) {
        this.ksFeedAd = ksFeedAd;
        this.adapter = ksFeedLoader;
        this.loadAd = loadAd;
        this.ads = list;
    }

    @Override
    public final void onAdRenderFailed(int code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(KsFeedLoader.getTag(this.adapter));
        sb.append("___onAdRenderFailed___code=");
        sb.append(code);
        sb.append(",msg=");
        sb.append(message);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // A NativeAdView built with no arguments records the failure, so the list still grows by
        // one for this callback.
        this.adapter.getNativeAdViews().add(new NativeAdView());
        KsFeedLoader.onAdsRendered(this.adapter, this.ads);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        this.ksFeedAd.setAdInteractionListener(new FeedAdClickListener(this.adapter, this.loadAd, view));
        StringBuilder sb = new StringBuilder();
        sb.append(KsFeedLoader.getTag(this.adapter));
        sb.append("___onAdRenderSuccess");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The ad's getECPM value is stored as this entry's price, alongside the rendered view.
        this.adapter.getNativeAdViews().add(new NativeAdView(view, Integer.valueOf(this.ksFeedAd.getECPM())));
        KsFeedLoader.onAdsRendered(this.adapter, this.ads);
    }
}
