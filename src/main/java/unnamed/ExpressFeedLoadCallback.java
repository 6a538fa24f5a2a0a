/*
 * Handles express feed ad load results for a feed ad owner. A null or empty list counts as a
 * failure and uses the entry looked up by code 30004 in the error code table. SDK errors are
 * recorded as AdErrors, and both failure paths report a false pair to the owner's load callback. A
 * non-empty list replaces the owner's stored ads and clears its native ad views. The owner's price
 * is raised to the highest eCPM, and each ad gets an interaction listener before it is rendered.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExpressFeedLoadCallback implements SAExpressFeedAdLoadListener {
    public final YouTFeedAd owner;
    public final LoadAd loadAd;

    public ExpressFeedLoadCallback(YouTFeedAd youTFeedAd, LoadAd loadAd) {
        this.owner = youTFeedAd;
        this.loadAd = loadAd;
    }

    @Override
    public final void onExpressFeedAdLoad(List list) {
        if (list == null || list.isEmpty()) {
            AdUtils.logWarn(YouTFeedAd.getLogTag(owner) + "___onInterstitialAdLoad___广告加载失败", this.loadAd);
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            // If the table has no entry for this code, the recorded code is the string "null" and
            // the content is null.
            ErrorCodeEnum codeEnum = companion.get(30004);
            String errorCode = String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null);
            ErrorCodeEnum contentEnum = companion.get(30004);
            owner.setError(new AdError(errorCode, contentEnum != null ? contentEnum.getContent() : null));
            Function1 loadCallback = owner.getLoadCallback();
            if (loadCallback != null) {
                Pair pair = Pair.create(false, owner);
                Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                loadCallback.invoke(pair);
                // This path returns whether or not a callback is set, so an empty list never
                // changes the stored ads or views.
                return;
            }
            return;
        }
        // Clearing before addAll replaces the stored ads, so a second load result drops the ads of
        // the first.
        YouTFeedAd.getFeedAds(owner).clear();
        YouTFeedAd.getFeedAds(owner).addAll(list);
        // Views from earlier ads are cleared, because the ads they came from were just replaced.
        owner.getNativeAdViews().clear();

        // Each ad's eCPM must parse as an int. The owner's price is the highest of them. For
        // example, eCPMs "30" and "45" give 45.
        for (SAExpressFeedAd ad : (List<SAExpressFeedAd>) list) {
            YouTFeedAd youTFeedAd = owner;
            LoadAd loadAd = this.loadAd;
            // The price never drops, because the comparison starts from the owner's current price;
            // an eCPM that is not an int throws NumberFormatException and stops the loop.
            youTFeedAd.setPrice(Math.max(youTFeedAd.getPrice(), Integer.parseInt(ad.getECPM())));
            // Each listener gets the owner, the request and its own ad, so events can be tied to
            // the ad that raised them.
            ad.setExpressFeedAdInteractionListener(new SaFeedInteractionListener(youTFeedAd, loadAd, ad));
            ad.render();
        }
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.logWarn(YouTFeedAd.getLogTag(owner) + "___onError___code=" + code + ",message=" + message, this.loadAd);
        // The error is recorded before the callback runs, so the handler of the false result can
        // read it.
        owner.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onResourceLoad() {
    }
}
