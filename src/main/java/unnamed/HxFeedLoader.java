/*
 * Requests a Welbetia native ad sized from the request's dp width and height and muted according
 * to the request. It then keeps the ad for readiness checks, win and loss reports and release.
 * HxFeedLoadListener is handed this loader and the request to handle the load result. Bid reports
 * and destroy2 do nothing while no native ad is held.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.welbetia.sdk.api.natives.HXNativeAd;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a Welbetia native ad as a BaseLoadAd. Unlike the other wrappers, it creates and stores its
 * HXNativeAd inside loadAd().
 */
public final class HxFeedLoader extends BaseLoadAd {
    @Nullable
    public HXNativeAd nativeAd;
    @Nullable
    public Context context;
    @NotNull
    public String logTag;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    public static final String getLogTag(HxFeedLoader ad) {
        return ad.logTag;
    }

    @Override
    public final void destroy2() {
        HXNativeAd hXNativeAd = this.nativeAd;
        if (hXNativeAd != null) {
            hXNativeAd.destroy();
        }
        // Clearing the field makes later isReady calls return false and turns bid reports into
        // no-ops.
        this.nativeAd = null;
    }

    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.logTag).append("___isReady=");
        HXNativeAd baseAd = this.nativeAd;
        sb.append(baseAd != null ? Boolean.valueOf(baseAd.isReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        HXNativeAd baseAd2 = this.nativeAd;
        // Returns true only when an ad is held and reports ready; the log shows null instead of
        // false when no ad is held.
        return (baseAd2 != null && baseAd2.isReady()) && this.nativeAd != null;
    }

    @Override
    public final void showAd() {
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        // The request is stored before the mute flag is read through getAdLoad below, so the flag
        // comes from this same request.
        setAdLoad(loadAd);
        HXNativeAdRequest.Builder builder = new HXNativeAdRequest.Builder();
        builder.setSlotId(loadAd.getCodeId());
        // Sizes are given in dp and converted to pixels
        Integer width = loadAd.getWidth();
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 320 dp at
        // density 2.75 gives 880.5, which casts to 880, and a null width gives 0.5, which casts to
        // 0.
        float widthPx = ((float) (width != null ? width.intValue() : 0)) * DisplayUtils.getDisplayMetrics2(context, "context").density + 0.5f;
        builder.setWidthInPx((int) widthPx);
        Integer height = loadAd.getHeight();
        float heightPx = ((float) (height != null ? height.intValue() : 0)) * DisplayUtils.getDisplayMetrics2(context, "context").density + 0.5f;
        builder.setHeightInPx((int) heightPx);
        LoadAd adLoad = getAdLoad();
        // The ad is muted only when the stored request's video-muted value is exactly 1; any other
        // value, or no request, plays sound.
        builder.setMute(adLoad != null && adLoad.getVideoMuted() == 1);
        HXNativeAdRequest build = builder.build();
        HXNativeAd hXNativeAd = new HXNativeAd(context, build, new HxFeedLoadListener(this, loadAd));
        // The ad is stored before loading starts, so isReady, bidding and destroy2 can reach it
        // while the load is in flight.
        this.nativeAd = hXNativeAd;
        hXNativeAd.loadAd();
    }

    @Override
    public final void onBiddingSuccess(BinddingData winPrice, BinddingData lessPrice) {
        HXNativeAd baseAd = this.nativeAd;
        if (baseAd != null) {
            // A win reports the runner-up price from lessPrice.
            baseAd.win(BaseLoadAd.resolvePrice(lessPrice));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData winPrice) {
        HXNativeAd baseAd = this.nativeAd;
        if (baseAd != null) {
            // A loss reports the winner's price.
            baseAd.loss(BaseLoadAd.resolvePrice(winPrice));
        }
    }

    public HxFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallBack = mLoadCallBack;
        this.logTag = "loadInterstitial___HX";
    }

    public final Function1 getLoadCallback() {
        return this.loadCallBack;
    }

    public final Function1 getLoadCallBack() {
        return this.loadCallBack;
    }
}
