/*
 * Receives the result of a TTAdNative feed ad request for a CsjFeedLoader and turns it into either
 * rendering or a failed load. On load, the loader's feed ad list is rebuilt from the express ads
 * in the result, and each one is bound through bindFeedAd and rendered. An empty result records
 * error 30004 and reports failure through the loader's load callback, and onError records the
 * SDK's code and message and reports failure the same way.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class PangleFeedAdListener implements TTAdNative.FeedAdListener {
    public final CsjFeedLoader adapter;
    public final LoadAd loadAd;

    @Override
    public void onFeedAdLoad(@Nullable List<TTFeedAd> list) {
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.adapter) + "___onNativeExpressAdLoad___adCount=" + (list != null ? Integer.valueOf(list.size()) : null), this.loadAd);
        // The list is cleared first so ads from an earlier load never sit alongside new ones.
        CsjFeedLoader.getFeedAds(this.adapter).clear();
        if (list != null) {
            CsjFeedLoader loader = this.adapter;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                TTFeedAd feedAd = (TTFeedAd) next;
                // Only ads whose mediation manager reports express are kept. For example, three
                // returned ads of which none is express lead to the failure branch below.
                if (feedAd.getMediationManager().isExpress()) {
                    CsjFeedLoader.getFeedAds(loader).add(feedAd);
                    // nativeAdViews is emptied whenever an express ad is kept.
                    loader.getNativeAdViews().clear();
                }
            }
        }
        if (CsjFeedLoader.getFeedAds(this.adapter) != null && !((Collection) CsjFeedLoader.getFeedAds(this.adapter)).isEmpty()) {
            Iterable feedAds = CsjFeedLoader.getFeedAds(this.adapter);
            CsjFeedLoader loader = this.adapter;
            Iterator iterator = feedAds.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                TTFeedAd feedAd = (TTFeedAd) element;
                // This branch does not call the load callback itself.
                loader.bindFeedAd(feedAd);
                feedAd.render();
            }
        } else {
            // The code and text come from ErrorCodeEnum entry 30004. If the lookup returns null,
            // the code becomes the string "null" and the message ends in "null".
            ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
            String errorCode = String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null);
            ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
            this.adapter.setError(new AdError(errorCode, "onFeedloadFail___" + (contentEnum != null ? contentEnum.getContent() : null)));
            AdUtils.logWarn(CsjFeedLoader.getLogTag(this.adapter) + "___onNativeExpressAdLoad___暂无广告填充", this.loadAd);
            Function1 callback = this.adapter.getLoadCallback();
            if (callback != null) {
                Pair pair = Pair.create(false, this.adapter);
                Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                callback.invoke(pair);
            }
        }
    }

    @Override
    public void onError(int errorCode, @Nullable String errorMsg) {
        AdUtils.logWarn(CsjFeedLoader.getLogTag(this.adapter) + "___onError___code=" + errorCode + ",message=" + errorMsg, this.loadAd);
        // The numeric SDK code is stored as a string, so -1 becomes "-1".
        this.adapter.setError(new AdError(String.valueOf(errorCode), errorMsg));
        Function1 callback = this.adapter.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    public PangleFeedAdListener(CsjFeedLoader adapter, LoadAd loadAd) {
        super();
        this.adapter = adapter;
        this.loadAd = loadAd;
    }
}
