/*
 * Receives the GDT NativeExpressAD callbacks for one GdtFeedLoader load and turns them into a
 * single load result. onADLoaded stores the views in the loader's adViews and renders each one.
 * Each render outcome either adds a priced NativeAdView to nativeAdViews or drops the view from
 * adViews. Once the two lists are the same size, the loader's loadCallback gets a Pair of a
 * success flag and the loader. No ad, or an empty list, reports false at once with an AdError set.
 * Clicks, exposures and closes pass to the loader's feed listener.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NativeFeedAdListener implements NativeExpressAD.NativeExpressADListener {
    public final GdtFeedLoader controller;
    public final LoadAd loadAd;

    public NativeFeedAdListener(GdtFeedLoader gdtFeedLoader, LoadAd loadAd) {
        this.controller = gdtFeedLoader;
        this.loadAd = loadAd;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onADClicked", this.loadAd);
        // Forwarded only when the loader has a feed listener; otherwise the click is just logged.
        AdFeedListener feedListener = this.controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(nativeExpressADView);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onADClosed", this.loadAd);
        // The view is destroyed before the listener hears of the close, so the listener receives a
        // view that is already destroyed.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        AdFeedListener feedListener = this.controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(nativeExpressADView);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onADExposure", this.loadAd);
        AdFeedListener feedListener = this.controller.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(nativeExpressADView);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // Only logged; nothing is forwarded.
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onADLeftApplication", this.loadAd);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onADLoaded(List<NativeExpressADView> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(GdtFeedLoader.getLogTag(this.controller));
        sb.append("___onADLoaded___adCount=");
        sb.append(list != null ? Integer.valueOf(list.size()) : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // A null or empty list is handled like onNoAD: the error is built from code 30004, looked
        // up once for the code and once for its content text, and FALSE is reported. A missing
        // enum entry puts the text "null" into both.
        if (list == null || list.isEmpty()) {
            GdtFeedLoader gdtFeedLoader = this.controller;
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            ErrorCodeEnum contentErrorCodeEnum = companion.get(30004);
            gdtFeedLoader.setError(new AdError(String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null), "onFeedloadFail___" + (contentErrorCodeEnum != null ? contentErrorCodeEnum.getContent() : null)));
            AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onADLoaded___暂无广告填充", this.loadAd);
            Function1 loadCallback = this.controller.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, GdtFeedLoader> result = Pair.create(Boolean.FALSE, this.controller);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
                return;
            }
            return;
        }
        // Both lists are cleared before rendering so that views from an earlier load do not count
        // toward the completion check.
        GdtFeedLoader.getAdViews(this.controller).clear();
        GdtFeedLoader.getAdViews(this.controller).addAll(list);
        this.controller.getNativeAdViews().clear();
        Iterator<NativeExpressADView> it = list.iterator();
        while (it.hasNext()) {
            // Each view reports back through onRenderSuccess, which fills nativeAdViews, or
            // onRenderFail, which drops it from adViews.
            it.next().render();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onNoAD(com.qq.e.comm.util.AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(GdtFeedLoader.getLogTag(this.controller));
        sb.append("___onNoAD__errorCode=");
        sb.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        sb.append("__errorMsg=");
        sb.append(adError != null ? adError.getErrorMsg() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        GdtFeedLoader gdtFeedLoader = this.controller;
        // A null adError still reports failure, with the code text "null" and a null message. The
        // flag is set false here, while render completion sets it true.
        String errorCode = String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        gdtFeedLoader.setError(new AdError(errorCode, adError != null ? adError.getErrorMsg() : null));
        GdtFeedLoader.setLostToBidder(this.controller, false);
        Function1 loadCallback = this.controller.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, GdtFeedLoader> result = Pair.create(Boolean.FALSE, this.controller);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtFeedLoader.getLogTag(this.controller) + "___onRenderFail", this.loadAd);
        // A null view is ignored, so it can never complete the batch.
        if (nativeExpressADView != null) {
            GdtFeedLoader gdtFeedLoader = this.controller;
            // A failed render drops its view from the loaded list, so one failure does not stall
            // the batch and only rendered views are kept as ready.
            GdtFeedLoader.getAdViews(gdtFeedLoader).remove(nativeExpressADView);
            nativeExpressADView.destroy();
            // Completion fires when every loaded view has rendered or failed. For example, with 3
            // views where 2 succeed and 1 fails, TRUE is reported after the third callback; FALSE
            // when all 3 fail.
            if (gdtFeedLoader.getNativeAdViews().size() == GdtFeedLoader.getAdViews(gdtFeedLoader).size()) {
                // The same completion step as in onRenderSuccess, but here the flag reports
                // whether any view rendered.
                GdtFeedLoader.setLostToBidder(gdtFeedLoader, true);
                Function1 loadCallback = gdtFeedLoader.getLoadCallback();
                if (loadCallback != null) {
                    Pair<Boolean, GdtFeedLoader> result = Pair.create(Boolean.valueOf(!gdtFeedLoader.getNativeAdViews().isEmpty()), gdtFeedLoader);
                    Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                    loadCallback.invoke(result);
                }
            }
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // A null view is ignored and neither priced nor counted.
        if (nativeExpressADView != null) {
            GdtFeedLoader gdtFeedLoader = this.controller;
            LoadAd loadAd = this.loadAd;
            AdUtils.logWarn(GdtFeedLoader.getLogTag(gdtFeedLoader) + "___onRenderSuccess", loadAd);
            gdtFeedLoader.setupAdView(nativeExpressADView);
            // Price is the highest eCPM among the rendered views, with negatives counted as 0. For
            // example, eCPMs of 120 and 80 give 120. Failed renders count for nothing.
            gdtFeedLoader.setPrice(Math.max(gdtFeedLoader.getPrice(), nativeExpressADView.getECPM() < 0 ? 0 : nativeExpressADView.getECPM()));
            List<NativeAdView> nativeAdViews = gdtFeedLoader.getNativeAdViews();
            LoadAd adLoad = gdtFeedLoader.getAdLoad();
            // This value is stored with each NativeAdView. Outside binding type 3, a positive eCPM
            // is kept and anything else becomes 0, so -1 gives 0. Under type 3, an eCPM of -1 with
            // a target price of 50 gives 50.
            int ecpm = 0;
            // Binding type 3 falls back to the target price when the SDK reports no eCPM
            if (adLoad != null && adLoad.getBindingType() == 3) {
                if (nativeExpressADView.getECPM() <= 0) {
                    LoadAd targetAdLoad = gdtFeedLoader.getAdLoad();
                    if (targetAdLoad != null) {
                        ecpm = targetAdLoad.getTargetPrice();
                    }
                } else {
                    ecpm = nativeExpressADView.getECPM();
                }
            } else if (nativeExpressADView.getECPM() > 0) {
                ecpm = nativeExpressADView.getECPM();
            }
            nativeAdViews.add(new NativeAdView(nativeExpressADView, Integer.valueOf(ecpm)));
            // A completion reached here always reports TRUE, since this view has just been added
            // to nativeAdViews.
            if (gdtFeedLoader.getNativeAdViews().size() == GdtFeedLoader.getAdViews(gdtFeedLoader).size()) {
                GdtFeedLoader.setLostToBidder(gdtFeedLoader, true);
                Function1 loadCallback = gdtFeedLoader.getLoadCallback();
                if (loadCallback != null) {
                    Pair<Boolean, GdtFeedLoader> result = Pair.create(Boolean.TRUE, gdtFeedLoader);
                    Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                    loadCallback.invoke(result);
                }
            }
        }
    }
}
