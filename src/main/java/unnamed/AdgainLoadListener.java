/*
 * Receives native-ad load results from the ad SDK and turns them into state on an
 * AdGainFeedLoader. On an error, or when the load gives a null or empty list, it records an
 * AdError on the loader and invokes the loader's load callback with false. On a non-empty load it
 * resets the loader's view list and raises the loader's price to the highest ad price. It also
 * attaches an event listener to each ad that has a feed view and adds one NativeAdView per ad,
 * then hands the list to notifyIfAllRendered.
 */
package unnamed;

import android.util.Pair;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdData;
import com.adgain.sdk.api.NativeAdLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AdgainLoadListener implements NativeAdLoadListener {
    public final LoadAd adLoad;
    public final AdGainFeedLoader tab;

    public AdgainLoadListener(AdGainFeedLoader tab, LoadAd adLoad) {
        this.tab = tab;
        this.adLoad = adLoad;
    }

    @Override
    public void onAdError(AdError error) {
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.tab) + "___onAdError__code=" + (error != null ? error.getErrorCode() : null) + "__msg=" + (error != null ? error.getMessage() : null), this.adLoad);
        // The SDK code becomes text through String.valueOf, so a null error stores the code "null"
        // and a null message.
        this.tab.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? error.getErrorCode() : null), error != null ? error.getMessage() : null));
        Function1 function = this.tab.getLoadCallback();
        if (function != null) {
            function.invoke(Pair.create(false, this.tab));
        }
    }

    @Override
    public void onAdLoad(List<NativeAdData> list) {
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.tab) + "___onAdLoad___adCount=" + (list != null ? list.size() : null), this.adLoad);
        if (list != null && !list.isEmpty()) {
            // The views are cleared, and the price is the highest ad price of the load. For example,
            // prices 30 and 50 give 50.
            this.tab.getNativeAdViews().clear();
            AdGainFeedLoader loader = this.tab;
            LoadAd ad = this.adLoad;
            Iterator<NativeAdData> it = list.iterator();
            while (it.hasNext()) {
                NativeAdData next = it.next();
                // The loader's price is not reset before this loop, so a value it already holds
                // also takes part in the maximum.
                loader.setPrice(Math.max(loader.getPrice(), next.getPrice()));
                // An ad without a feed view gets no event listener, yet the next step still adds a
                // NativeAdView for it, so the view list has one entry per ad.
                if (next.getFeedView() != null) {
                    next.setNativeAdEventListener(new AdgainNativeListener(loader, ad, next));
                }
                loader.getNativeAdViews().add(new NativeAdView(next.getFeedView(), next.getPrice()));
            }
            // The success callback is not invoked here; the decision is left to
            // notifyIfAllRendered, which receives the whole list.
            AdGainFeedLoader.notifyIfAllRendered(this.tab, list);
            return;
        }
        ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
        ErrorCodeEnum codeEntry;
        ErrorCodeEnum contentEntry;
        // Both the code and the content come from the enum entry for 30004; if the lookup returns
        // null, the code is stored as "null" and the message ends in "null".
        this.tab.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(((codeEntry = companion.get(30004)) != null ? Integer.valueOf(codeEntry.getCode()) : null)), "onFeedAdLoad___" + ((contentEntry = companion.get(30004)) != null ? contentEntry.getContent() : null)));
        AdUtils.logWarn(AdGainFeedLoader.getTag(this.tab) + "___onFeedAdLoad___暂无广告填充", this.adLoad);
        Function1 function = this.tab.getLoadCallback();
        if (function != null) {
            function.invoke(Pair.create(false, this.tab));
        }
    }
}
