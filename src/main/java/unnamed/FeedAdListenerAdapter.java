/*
 * Bridges feed-ad events from EvvitraFeedListener onto a FeedAdLoader. Load and render outcomes
 * become the loader's price, error, view and native-view list, and are reported through the
 * loader's load callback as (success flag, loader) pairs. Click, exposure, close and show-failure
 * events go to the loader's AdFeedListener together with the stored view. Load success alone
 * reports nothing: the true pair is sent only from onAdRenderSuccess, so the expected order is
 * load success (price) and then render success (view). Load or render failure each report false.
 * Every event is logged with the loader's tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedAd;
import cn.evvitra.ad.inland.core.feed.EvvitraFeedListener;
import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

public final class FeedAdListenerAdapter implements EvvitraFeedListener {
    /**
     * The loader whose state this listener writes, through its setters and the static accessors
     * getTag, getView, setView and getFeedAd.
     */
    public final FeedAdLoader adapter;
    public final LoadAd loadAd;

    public FeedAdListenerAdapter(FeedAdLoader feedAdLoader, LoadAd loadAd) {
        this.adapter = feedAdLoader;
        this.loadAd = loadAd;
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdClose() {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "", this.loadAd);
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(FeedAdLoader.getView(this.adapter));
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdLoadSuccess(double price) {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdLoadSuccess", this.loadAd);
        // The price is truncated toward zero, so 12.9 is stored as 12; it is stored here so that
        // onAdRenderSuccess can attach it to the NativeAdView.
        this.adapter.setPrice((int) price);
        EvvitraFeedAd feedAd = FeedAdLoader.getFeedAd(this.adapter);
        if (feedAd != null) {
            // A win notice is sent right away with the untruncated double price and reason
            // OtherReason; it is skipped when the loader holds no feed ad.
            feedAd.notifyWinPrice(price, EvvitraBidderSource.OtherReason);
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdLoadFailure(EvvitraAdError errorCode) {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdLoadFailure___code=" + (errorCode != null ? errorCode.code : null) + ",message=" + (errorCode != null ? errorCode.desc : null), this.loadAd);
        // When errorCode is null, String.valueOf turns the missing code into the text "null" and
        // the message stays null.
        this.adapter.setError(new AdError(String.valueOf(errorCode != null ? errorCode.code : null), errorCode != null ? errorCode.desc : null));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdRenderSuccess(View expressView) {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdRenderSuccess", this.loadAd);
        // Clearing before adding keeps exactly one entry, for the latest rendered view, even if
        // render success arrives more than once.
        this.adapter.getNativeAdViews().clear();
        FeedAdLoader.setView(this.adapter, expressView);
        // The entry pairs the rendered view with the price stored by onAdLoadSuccess.
        this.adapter.getNativeAdViews().add(new NativeAdView(FeedAdLoader.getView(this.adapter), Integer.valueOf(this.adapter.getPrice())));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // This is the only place success is reported, so the callback's consumer can count on
            // the view already being stored.
            Pair pair = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdRenderFailure(EvvitraAdError errorCode) {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdRenderFailure___code=" + (errorCode != null ? errorCode.code : null) + ",message=" + (errorCode != null ? errorCode.desc : null), this.loadAd);
        this.adapter.setError(new AdError(String.valueOf(errorCode != null ? errorCode.code : null), errorCode != null ? errorCode.desc : null));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // Render failure reports false just as load failure does, so a load that succeeded
            // still ends as a failure for the caller.
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdClick() {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "", this.loadAd);
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            // Click, exposure and close events all pass the view that onAdRenderSuccess stored on
            // the loader.
            feedListener.onClick(FeedAdLoader.getView(this.adapter));
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdExposure() {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdExposure", this.loadAd);
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(FeedAdLoader.getView(this.adapter));
        }
    }

    @Override // cn.evvitra.ad.inland.core.feed.EvvitraFeedListener
    public final void onAdShowFailure(EvvitraAdError errorCode) {
        AdUtils.logWarn(FeedAdLoader.getTag(this.adapter) + "___onAdShowFailure___code=" + (errorCode != null ? errorCode.code : null) + ",message=" + (errorCode != null ? errorCode.desc : null), this.loadAd);
        AdFeedListener feedListener = this.adapter.getFeedListener();
        if (feedListener != null) {
            // Show failure goes only to the feed listener; the error field and the load callback
            // are left alone because loading was already reported.
            feedListener.onShowFail(FeedAdLoader.getView(this.adapter), "onAdShowFailure___code=" + (errorCode != null ? errorCode.code : null) + ",message=" + (errorCode != null ? errorCode.desc : null));
        }
    }
}
