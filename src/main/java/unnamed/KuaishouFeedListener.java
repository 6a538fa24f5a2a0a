/*
 * Handles the Kuaishou feed-ad load result for a KsFeedLoader. An error or an empty result stores
 * an AdError and sends FALSE to the loader's load callback. A non-empty list replaces the loader's
 * stored ads, raises its price to the highest eCPM seen, and starts rendering each ad.
 * KsFeedRenderListener then receives each render outcome; this class never sends success to the
 * load callback.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class KuaishouFeedListener implements KsLoadManager.FeedAdListener {
    public final KsFeedLoader ksFeedLoader;
    public final LoadAd loadAd;

    public KuaishouFeedListener(KsFeedLoader ksFeedLoader, LoadAd loadAd) {
        this.ksFeedLoader = ksFeedLoader;
        this.loadAd = loadAd;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public final void onError(int code, String message) {
        AdUtils.logWarn(KsFeedLoader.getTag(ksFeedLoader) + "___onError__code=" + code + "__msg=" + message, loadAd);
        ksFeedLoader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = ksFeedLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.FALSE, ksFeedLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public final void onFeedAdLoad(List list) {
        AdUtils.logWarn(KsFeedLoader.getTag(ksFeedLoader) + "___onFeedAdLoad___adCount=" + (list != null ? Integer.valueOf(list.size()) : null), loadAd);
        // A null or empty list is treated as no fill, using ErrorCodeEnum entry 30004. If that
        // lookup returns null, the code string becomes "null".
        if (list == null || list.isEmpty()) {
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            String code = String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null);
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            ksFeedLoader.setError(new AdError(code, "onFeedAdLoad___" + (errorCodeEnum2 != null ? errorCodeEnum2.getContent() : null)));
            AdUtils.logWarn(KsFeedLoader.getTag(ksFeedLoader) + "___onFeedAdLoad___暂无广告填充", loadAd);
            Function1 loadCallback = ksFeedLoader.getLoadCallback();
            if (loadCallback != null) {
                Pair result = Pair.create(Boolean.FALSE, ksFeedLoader);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
            return;
        }
        // Views and ads from an earlier load are cleared before the new list is stored.
        ksFeedLoader.getNativeAdViews().clear();
        List feedAds = KsFeedLoader.getFeedAds(ksFeedLoader);
        if (feedAds != null) {
            feedAds.clear();
        }
        List feedAds2 = KsFeedLoader.getFeedAds(ksFeedLoader);
        if (feedAds2 != null) {
            feedAds2.addAll(list);
        }
        for (Object item : list) {
            KsFeedAd ksFeedAd = (KsFeedAd) item;
            int price = ksFeedLoader.getPrice();
            // The price starts from the loader's current value, not zero. For example, starting
            // from 0 with ads at eCPM 120 and 300, it ends at 300.
            ksFeedLoader.setPrice(Math.max(ksFeedAd.getECPM(), price));
            // Video does not auto-start on mobile data. Autoplay type 1 is passed through as the
            // SDK defines it.
            ksFeedAd.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder().dataFlowAutoStart(false).videoAutoPlayType(1).build());
            // Each render listener receives its own ad plus the whole list.
            ksFeedAd.render(new KsFeedRenderListener(ksFeedAd, ksFeedLoader, loadAd, list));
        }
    }
}
