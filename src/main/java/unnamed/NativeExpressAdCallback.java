/*
 * Handles an express-ad SDK's listener events for one GdtExpressLoader request and turns a batch
 * of loaded views into a load result. onADLoaded records the batch in the loader's adViews list,
 * clears its nativeAdViews list and asks every view to render. Each render success appends a
 * priced NativeAdView and may raise the loader's price, and each render failure removes and
 * destroys its view. When the two lists reach the same size, the loader is marked with
 * setLost(true) and its load callback is invoked. An empty batch or onNoAD reports false at once,
 * and click and exposure events go to the loader's draw listener.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NativeExpressAdCallback implements NativeExpressAD.NativeExpressADListener {

    public final LoadAd loadAd;

    public final GdtExpressLoader owner;

    public NativeExpressAdCallback(GdtExpressLoader gdtExpressLoader, LoadAd loadAd) {

        this.owner = gdtExpressLoader;

        this.loadAd = loadAd;

    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADClicked", this.loadAd);

        AdDrawListener drawListener = this.owner.getDrawListener();

        if (drawListener != null) {

            drawListener.onClick();

        }

    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADClosed", this.loadAd);

        // A closed view is destroyed here; this handler does not remove it from the loader's
        // lists.
        if (nativeExpressADView != null) {

            nativeExpressADView.destroy();

        }

    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADExposure", this.loadAd);

        AdDrawListener drawListener = this.owner.getDrawListener();

        if (drawListener != null) {

            drawListener.onShow();

        }

    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADLeftApplication", this.loadAd);

    }

    @Override
    public final void onADLoaded(List list) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADLoaded___adCount=" + (list != null ? Integer.valueOf(list.size()) : null), this.loadAd);

        // A null list and an empty list take the same path: with nothing to render, the load fails
        // immediately.
        if (list == null || list.isEmpty()) {

            GdtExpressLoader gdtExpressLoader = this.owner;

            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;

            // Code and text come from the ErrorCodeEnum entry looked up by 30004; if no entry
            // exists, the code becomes the text "null" and the message ends in "null".
            gdtExpressLoader.setError(new AdError(String.valueOf(companion.get(30004) != null ? Integer.valueOf(companion.get(30004).getCode()) : null), "onFeedloadFail___" + (companion.get(30004) != null ? companion.get(30004).getContent() : null)));

            AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onADLoaded___暂无广告填充", this.loadAd);

            Function1 loadCallback = this.owner.getLoadCallback();

            if (loadCallback != null) {

                Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

                Intrinsics.checkNotNullExpressionValue(result, "create(...)");

                loadCallback.invoke(result);

            }

            return;

        }

        // The previous batch is replaced, not merged, so the sizes compared in the render
        // callbacks refer only to this batch.
        GdtExpressLoader.getAdViews(this.owner).clear();

        GdtExpressLoader.getAdViews(this.owner).addAll(list);

        // Cleared so that ready views from an earlier load cannot satisfy the size check early.
        this.owner.getNativeAdViews().clear();

        // Each view reports back through onRenderSuccess / onRenderFail
        Iterator it = list.iterator();

        while (it.hasNext()) {

            ((NativeExpressADView) it.next()).render();

        }

    }

    @Override
    public final void onNoAD(com.qq.e.comm.util.AdError adError) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onNoAD__errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "__errorMsg=" + (adError != null ? adError.getErrorMsg() : null), this.loadAd);

        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), adError != null ? adError.getErrorMsg() : null));

        // Marks the loader false here, while the render path marks it true once the batch settles.
        GdtExpressLoader.setLost(this.owner, false);

        Function1 loadCallback = this.owner.getLoadCallback();

        if (loadCallback != null) {

            Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.FALSE, this.owner);

            Intrinsics.checkNotNullExpressionValue(result, "create(...)");

            loadCallback.invoke(result);

        }

    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {

        AdUtils.logWarn(GdtExpressLoader.getLogTag(this.owner) + "___onRenderFail", this.loadAd);

        if (nativeExpressADView != null) {

            // A failed render drops its view from the loaded list so the counts can still meet,
            // and only rendered views are kept as ready.
            GdtExpressLoader.getAdViews(this.owner).remove(nativeExpressADView);

            nativeExpressADView.destroy();

        }

        // Report once every loaded view has been handled
        if (this.owner.getNativeAdViews().size() == GdtExpressLoader.getAdViews(this.owner).size()) {

            GdtExpressLoader.setLost(this.owner, true);

            Function1 loadCallback = this.owner.getLoadCallback();

            if (loadCallback != null) {

                // True if at least one view rendered. For example, 3 loaded views with 2 rendered
                // and 1 failed leave sizes 2 and 2 and report true, while 3 failures leave 0 and 0
                // and report false.
                Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.valueOf(!this.owner.getNativeAdViews().isEmpty()), this.owner);

                Intrinsics.checkNotNullExpressionValue(result, "create(...)");

                loadCallback.invoke(result);

            }

        }

    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {

        // A null view is ignored entirely and never counts toward the batch.
        if (nativeExpressADView != null) {

            GdtExpressLoader gdtExpressLoader = this.owner;

            LoadAd loadAd = this.loadAd;

            AdUtils.logWarn(GdtExpressLoader.getLogTag(gdtExpressLoader) + "___onRenderSuccess", loadAd);

            // Listeners are bound only after a successful render.
            gdtExpressLoader.bindAdListeners(nativeExpressADView);

            // Price is the highest eCPM among the rendered views, and a negative eCPM counts as 0.
            // For example, 120 and 80 give 120, and 120 and -1 give 120.
            gdtExpressLoader.setPrice(Math.max(gdtExpressLoader.getPrice(), nativeExpressADView.getECPM() < 0 ? 0 : nativeExpressADView.getECPM()));

            List list = gdtExpressLoader.getNativeAdViews();

            LoadAd loadAd2 = gdtExpressLoader.getAdLoad();

            // The stored price depends on the request's binding type. For type 3, a non-positive
            // eCPM falls back to the request's target price; otherwise a non-positive eCPM becomes
            // 0. With eCPM -1 and target price 50, this gives 50 for type 3, and 0 for any other
            // type or a null request.
            list.add(new NativeAdView(nativeExpressADView, Integer.valueOf((loadAd2 == null || loadAd2.getBindingType() != 3) ? nativeExpressADView.getECPM() > 0 ? nativeExpressADView.getECPM() : 0 : nativeExpressADView.getECPM() <= 0 ? gdtExpressLoader.getAdLoad() == null ? 0 : gdtExpressLoader.getAdLoad().getTargetPrice() : nativeExpressADView.getECPM())));

            // This is the same check as in onRenderFail, so whichever callback handles the last
            // view sends the single report.
            if (gdtExpressLoader.getNativeAdViews().size() == GdtExpressLoader.getAdViews(gdtExpressLoader).size()) {

                GdtExpressLoader.setLost(gdtExpressLoader, true);

                Function1 loadCallback = gdtExpressLoader.getLoadCallback();

                if (loadCallback != null) {

                    Pair<Boolean, BaseLoadAd> result = Pair.create(Boolean.TRUE, gdtExpressLoader);

                    Intrinsics.checkNotNullExpressionValue(result, "create(...)");

                    loadCallback.invoke(result);

                }

            }

        }

    }

}
