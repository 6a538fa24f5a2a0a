/*
 * Relays a draw ad SDK's load and render events for one DrawAdLoader request into that loader's
 * state and callbacks. A load failure records an AdError and reports false to the loader's load
 * callback. A successful render stores the ad, attaches interaction and video listeners, adds its
 * view to the loader's nativeAdViews list and reports true. Display failures go to the loader's
 * draw listener instead. Each log line starts with the loader's tag and carries the LoadAd
 * request.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.meishu.sdk.core.ad.draw.DrawAdLoadListener;
import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

public final class DrawAdCallback implements DrawAdLoadListener {

    public final LoadAd loadAd;

    public final DrawAdLoader owner;

    public DrawAdCallback(DrawAdLoader drawAdLoader, LoadAd loadAd) {

        this.owner = drawAdLoader;

        this.loadAd = loadAd;

    }

    @Override
    public final void onAdFail(Object ad, AdError adError, int i) {

        IDrawAd iDrawAd = (IDrawAd) ad;

        // Each part is guarded on its own, so a null adError logs as "code=null,msg=null" instead
        // of throwing.
        AdUtils.logWarn(DrawAdLoader.getTag(this.owner) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null), this.loadAd);

        AdDrawListener drawListener = this.owner.getDrawListener();

        if (drawListener != null) {

            drawListener.onShowFail(DrawAdLoader.getTag(this.owner) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null));

        }

    }

    @Override
    public final void onLoadFail(AdError adError) {

        AdUtils.logWarn(DrawAdLoader.getTag(this.owner) + "___onLoadFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",msg=" + (adError != null ? adError.getMessage() : null), this.loadAd);

        // String.valueOf on a null Integer yields the text "null", so a missing SDK error still
        // gives the stored AdError a code string, with a null message.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getCode()) : null), adError != null ? adError.getMessage() : null));

        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onLoadSuccess(Object ad) {

        // A successful load is only logged here; the result reaches the load callback from
        // onRenderSuccess after the ad has rendered.
        IDrawAd iDrawAd = (IDrawAd) ad;

        AdUtils.logWarn(DrawAdLoader.getTag(this.owner) + "___onLoadSuccess", this.loadAd);

    }

    @Override
    public final void onRenderSuccess(Object ad) {

        IDrawAd iDrawAd = (IDrawAd) ad;

        // The owner receives this ad, even when it is null, before any listeners are attached.
        DrawAdLoader.setDrawAd(this.owner, iDrawAd);

        if (iDrawAd != null) {

            iDrawAd.setInteractionListener(new DrawFeedListener(this.owner, this.loadAd));

        }

        if (iDrawAd != null) {

            iDrawAd.setOnDrawVideoListener(new MeishuDrawVideoListener(this.owner, this.loadAd));

        }

        if ((iDrawAd != null ? iDrawAd.getAdView() : null) != null) {

            ResultBean data;

            // The view's price comes from the ad's ResultBean, or 0 when no data is attached.
            this.owner.getNativeAdViews().add(new NativeAdView(iDrawAd != null ? iDrawAd.getAdView() : null, Integer.valueOf((iDrawAd == null || (data = iDrawAd.getData()) == null) ? 0 : data.getPrice())));

        }

        AdUtils.logWarn(DrawAdLoader.getTag(this.owner) + "___onRenderSuccess___count=" + this.owner.getNativeAdViews().size(), this.loadAd);

        // The callback gets true and the owner whether or not a view was added above.
        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

}
