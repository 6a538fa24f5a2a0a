/*
 * Handles CSJ native express feed loads for CsjFeedLoader. An error stores an AdError and reports
 * (false, loader) through loadCallback. A non-empty result replaces the loader's express ad list
 * and view list, then binds and renders each ad without calling loadCallback here. A null or empty
 * result is turned into a no-fill error with code 30004 and reported as failure.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ToutiaoFeedCallback implements TTAdNative.NativeExpressAdListener {

    public final CsjFeedLoader adapter;

    public final LoadAd loadAd;

    public ToutiaoFeedCallback(CsjFeedLoader adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public void onError(int code, String message) {
        AdUtils.logWarn(CsjFeedLoader.getLogTag(adapter) + "___onError___code=" + code + ",message=" + message, loadAd);
        // The error code is kept as a string, so code 40001 is stored as "40001".
        adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(false, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
        StringBuilder sbAppend = new StringBuilder().append(CsjFeedLoader.getLogTag(adapter)).append("___onNativeExpressAdLoad___adCount=");
        AdUtils.logWarn(sbAppend.append(ttNativeExpressAds != null ? Integer.valueOf(ttNativeExpressAds.size()) : null).toString(), loadAd);
        // Both lists are cleared first, so a repeated load never keeps ads or views from an
        // earlier result.
        CsjFeedLoader.getExpressAds(adapter).clear();
        adapter.getNativeAdViews().clear();
        // A null list leaves the ad list empty, which leads to the no-fill branch below.
        if (ttNativeExpressAds != null) {
            CsjFeedLoader.getExpressAds(adapter).addAll(ttNativeExpressAds);
        }
        Collection expressAds = CsjFeedLoader.getExpressAds(adapter);
        if (expressAds != null && !expressAds.isEmpty()) {
            for (TTNativeExpressAd tTNativeExpressAd : (Iterable<TTNativeExpressAd>) CsjFeedLoader.getExpressAds(adapter)) {
                // Each ad is bound through the loader before render() is called on it.
                adapter.bindExpressAd(tTNativeExpressAd);
                tTNativeExpressAd.render();
            }
            // This branch returns without invoking loadCallback.
            return;
        }
        ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
        // If code 30004 has no enum entry, the stored code becomes "null" and the message becomes
        // "onFeedloadFail___null".
        ErrorCodeEnum noFillCode = companion.get(30004);
        String errorCode = String.valueOf(noFillCode != null ? Integer.valueOf(noFillCode.getCode()) : null);
        ErrorCodeEnum noFillContent = companion.get(30004);
        adapter.setError(new AdError(errorCode, "onFeedloadFail___" + (noFillContent != null ? noFillContent.getContent() : null)));
        AdUtils.logWarn(CsjFeedLoader.getLogTag(adapter) + "___onNativeExpressAdLoad___暂无广告填充", loadAd);
        Function1 loadCallback = adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pairCreate = Pair.create(false, adapter);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }
}
