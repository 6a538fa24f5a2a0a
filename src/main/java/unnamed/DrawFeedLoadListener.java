/*
 * Handles the result of a draw-feed ad request for a NativeDrawAdLoader and turns errors and empty
 * results into a failed load callback. When ads arrive, it rebuilds the loader's draw-ad list,
 * keeping only ads whose mediation manager reports express rendering. It then attaches a
 * DrawRenderListener to each kept ad and calls render(). Both callbacks overwrite the loader's
 * error, draw-ad list and native view list, which are shared state.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DrawFeedLoadListener implements TTAdNative.DrawFeedAdListener {

    public final NativeDrawAdLoader loader;

    public final LoadAd loadAd;

    @Override
    public void onError(int code, String message) {
        // The SDK code is stored as a string inside an AdError before the callback gets FALSE, so
        // the callback can read the error from the loader. With a null callback, the failure is
        // only logged and stored.
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.loader) + "___" + "onError" + "___code=" + code + ",message=" + message, this.loadAd);
        this.loader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.DrawFeedAdListener
    public void onDrawFeedAdLoad(List list) {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.loader) + "___" + "onNativeExpressAdLoad" + "___adCount=" + (list != null ? Integer.valueOf(list.size()) : null), this.loadAd);
        // Cleared on every load so ads from an earlier response never mix with this one. A null
        // list leaves it empty and leads to the no-fill branch.
        NativeDrawAdLoader.getDrawAds(this.loader).clear();
        if (list != null) {
            NativeDrawAdLoader nativeDrawAdLoader = this.loader;
            for (Object item : list) {
                TTDrawFeedAd drawFeedAd = (TTDrawFeedAd) item;
                // Non-express ads are dropped, so a response made up only of them is treated like
                // an empty one.
                if (drawFeedAd.getMediationManager().isExpress()) {
                    NativeDrawAdLoader.getDrawAds(nativeDrawAdLoader).add(drawFeedAd);
                }
            }
        }
        // Old views are discarded before rendering starts, so the view list only fills from this
        // round's ads.
        this.loader.getNativeAdViews().clear();
        if (!NativeDrawAdLoader.getDrawAds(this.loader).isEmpty()) {
            Collection drawAds = NativeDrawAdLoader.getDrawAds(this.loader);
            NativeDrawAdLoader drawLoader = this.loader;
            Iterator it = drawAds.iterator();
            while (it.hasNext()) {
                TTDrawFeedAd renderAd = (TTDrawFeedAd) it.next();
                Intrinsics.checkNotNullParameter(renderAd, "ad");
                // Each ad gets its own listener holding the loader and that ad. On this path the
                // method invokes no load callback itself and returns once every render has
                // started.
                renderAd.setExpressRenderListener(new DrawRenderListener(drawLoader, renderAd));
                renderAd.render();
            }
            return;
        }
        // Both lookups use 30004. If a lookup yields null, the AdError code becomes the text
        // "null" and the message ends in "null".
        ErrorCodeEnum noFillCode = ErrorCodeEnum.Companion.get(30004);
        ErrorCodeEnum noFillContent = ErrorCodeEnum.Companion.get(30004);
        this.loader.setError(new AdError(String.valueOf(noFillCode != null ? Integer.valueOf(noFillCode.getCode()) : null), "onFeedloadFail___" + (noFillContent != null ? noFillContent.getContent() : null)));
        AdUtils.logWarn(NativeDrawAdLoader.getTag(this.loader) + "___" + "onNativeExpressAdLoad" + "___暂无广告填充", this.loadAd);
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    public DrawFeedLoadListener(NativeDrawAdLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }
}
