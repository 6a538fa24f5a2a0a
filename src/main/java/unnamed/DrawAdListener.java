/*
 * Receives Kuaishou draw ad load results for a KsDrawAdLoader and writes them back into that host.
 * A non-empty result replaces the host's native views with one view per ad, raises the host's
 * price to the highest eCPM, and reports (TRUE, host) through the host's load callback. An empty
 * or null result, or an SDK error, stores an AdError on the host and reports (FALSE, host).
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class DrawAdListener implements KsLoadManager.DrawAdListener {
    public final KsDrawAdLoader host;
    public final LoadAd loadAd;
    public final Context context;

    public DrawAdListener(KsDrawAdLoader host, LoadAd loadAd, Context context) {
        this.host = host;
        this.loadAd = loadAd;
        this.context = context;
    }

    @Override
    public final void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
        // The logged count reads "null" when the list is null.
        AdUtils.logWarn(KsDrawAdLoader.getAdTag(host) + "___onFeedAdLoad___adCount=" + (list != null ? list.size() : null), loadAd);
        if (list != null && !list.isEmpty()) {
            KsDrawAdLoader ksDrawAdLoader = this.host;
            ksDrawAdLoader.getNativeAdViews().clear();//避免重复添加
            KsDrawAdLoader loadManager = this.host;
            // Prices are compared with the host's current value, which is not reset here. A host
            // already at 500 keeps 500 when its ads bid 300 and 200.
            Context context = this.context;
            //计算最高价格
            for (KsDrawAd ksDrawAd : list) {
                // The host's price is the highest eCPM of the ads. For example, ads at 300 and 200
                // leave 300.
                loadManager.setPrice(Math.max(loadManager.getPrice(), ksDrawAd.getECPM()));
                Intrinsics.checkNotNullParameter(ksDrawAd, "ksDrawAd");
                // Each ad's interactions go to a listener that holds the host.
                ksDrawAd.setAdInteractionListener(new DrawAdInteractionListener(loadManager));
                // Each view is the ad's draw view, built with the stored Context and paired with
                // that ad's own eCPM.
                loadManager.getNativeAdViews().add(new NativeAdView(ksDrawAd.getDrawView(context), ksDrawAd.getECPM()));
            }
            // The callback runs only after every ad has been added, so the host's view list and
            // price are complete when it reports success.
            Function1 loadCallback = this.host.getLoadCallback();
            if (loadCallback != null) {
                Pair result = Pair.create(Boolean.TRUE, this.host);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
        } else {
            ErrorCodeEnum errorCode = ErrorCodeEnum.Companion.get(30004);
            ErrorCodeEnum errorContent = ErrorCodeEnum.Companion.get(30004);
            // If the 30004 lookup returns null, the code becomes "null" and the message becomes
            // "onDrawAdLoad___null".
            this.host.setError(new AdError(String.valueOf(errorCode != null ? Integer.valueOf(errorCode.getCode()) : null),
                    "onDrawAdLoad___" + (errorContent != null ? errorContent.getContent() : null)));
            AdUtils.logWarn(KsDrawAdLoader.getAdTag(host) + "___onDrawAdLoad___暂无广告填充", loadAd);
            Function1 loadCallback2 = this.host.getLoadCallback();
            if (loadCallback2 != null) {
                Pair pair = Pair.create(Boolean.FALSE, this.host);
                Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                loadCallback2.invoke(pair);
            }
        }
    }

    @Override
    public final void onError(int i, String msg) {
        AdUtils.logWarn(KsDrawAdLoader.getAdTag(host) + "___onError__code=" + i + "__msg=" + msg, loadAd);
        // The SDK's numeric code is stored as text next to its message; for example, 5 becomes
        // "5".
        this.host.setError(new AdError(String.valueOf(i),msg));
        Function1 loadCallback = this.host.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.host);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }
}
