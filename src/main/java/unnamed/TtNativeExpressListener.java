/*
 * Receives the result of a native express ad request for a NativeDrawAdLoader. On load it replaces
 * the loader's expressAds list with the returned ads and clears nativeAdViews. It then attaches an
 * ExpressFeedListener and a PangleDrawVideoListener to each ad and calls render(); success is not
 * reported here. A null or empty result and onError both record an AdError and report Pair(false,
 * loader) through loadCallback.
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
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TtNativeExpressListener implements TTAdNative.NativeExpressAdListener {
    public final NativeDrawAdLoader adapter;
    public final LoadAd loadAd;

    /**
     * The logged count is null when the SDK passes a null list.
     */
    @Override
    public final void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        List expressAds;
        Collection collection;
        StringBuilder sb = new StringBuilder();
        sb.append(NativeDrawAdLoader.getTag(this.adapter));
        sb.append("___onNativeExpressAdLoad___adCount=");
        sb.append(list == null ? null : Integer.valueOf(list.size()));
        AdUtils.logWarn(sb.toString(), this.loadAd);
        expressAds = NativeDrawAdLoader.getExpressAds(this.adapter);
        // Clearing before copying means a repeat callback replaces the previous batch instead of
        // adding to it; a null list leaves expressAds empty.
        expressAds.clear();
        if (list != null) {
            expressAds = NativeDrawAdLoader.getExpressAds(this.adapter);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                expressAds.add((TTNativeExpressAd) it.next());
            }
        }
        // Entries left over from an earlier batch are dropped before these ads render.
        this.adapter.getNativeAdViews().clear();
        collection = NativeDrawAdLoader.getExpressAds(this.adapter);
        // The empty check runs on the loader's list after copying, so a null list and an empty
        // list both take the failure branch.
        if (collection != null && !collection.isEmpty()) {
            Iterator it = NativeDrawAdLoader.getExpressAds(this.adapter).iterator();
            while (it.hasNext()) {
                TTNativeExpressAd tTNativeExpressAd = (TTNativeExpressAd) it.next();
                Intrinsics.checkNotNullParameter(tTNativeExpressAd, "ad");
                tTNativeExpressAd.setExpressInteractionListener(new ExpressFeedListener(this.adapter, tTNativeExpressAd));
                tTNativeExpressAd.setVideoAdListener(new PangleDrawVideoListener(this.adapter));
                // render() is called only after both listeners are attached to the ad.
                tTNativeExpressAd.render();
            }
        } else {
            // Both the code and the message come from ErrorCodeEnum entry 30004. If the lookup
            // returns null, the code string is "null" and the message is "onFeedloadFail___null".
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum noFillCode = companion.get(30004);
            String code = String.valueOf(noFillCode == null ? null : Integer.valueOf(noFillCode.getCode()));
            ErrorCodeEnum noFillContent = companion.get(30004);
            this.adapter.setError(new AdError(code, "onFeedloadFail___" + (noFillContent == null ? null : noFillContent.getContent())));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(NativeDrawAdLoader.getTag(this.adapter));
            sb2.append("___onNativeExpressAdLoad___暂无广告填充");
            AdUtils.logWarn(sb2.toString(), this.loadAd);
            Function1 loadCallback = this.adapter.getLoadCallback();
            if (loadCallback != null) {
                Pair result = Pair.create(Boolean.valueOf(false), this.adapter);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeDrawAdLoader.getTag(this.adapter));
        sb.append("___onError___code=");
        sb.append(code);
        sb.append(",message=");
        sb.append(message);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The SDK's code and message go straight into the AdError; code 40000, for example,
        // becomes "40000".
        this.adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    public TtNativeExpressListener(NativeDrawAdLoader nativeDrawAdLoader, LoadAd loadAd) {
        this.adapter = nativeDrawAdLoader;
        this.loadAd = loadAd;
    }
}
