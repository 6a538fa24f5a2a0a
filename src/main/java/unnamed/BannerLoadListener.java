/*
 * Relays the outcome of a native express banner load from the ad SDK back to the owning
 * CsjBannerAdapter. Each callback first records the result on the adapter, either an AdError or
 * the loaded ad. It then invokes the adapter's load callback with a Pair of a success flag and the
 * adapter itself, so the receiver reads the error or the ad from the adapter. When the adapter has
 * no load callback, the result is stored but nobody is notified.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    @NotNull
    public final CsjBannerAdapter bannerLoader;
    @NotNull
    public final LoadAd loadAd;

    public BannerLoadListener(@NotNull CsjBannerAdapter bannerLoader2, @NotNull LoadAd loadAd2) {
        this.bannerLoader = bannerLoader2;
        this.loadAd = loadAd2;
    }

    @Override
    public void onError(int i, String msg) {
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(this.bannerLoader) + "___onError__code=" + i + "__msg=" + msg, this.loadAd);
        // The error is stored before the callback runs, so a receiver that inspects the adapter on
        // a false result already finds this code and message.
        this.bannerLoader.setError(new AdError(String.valueOf(i), msg));
        Function1 loadCallback = this.bannerLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.bannerLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onNativeExpressAdLoad(@Nullable List list) {
        int i;
        // A null list is counted as size 0, so it takes the same no-fill path as an empty list.
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        if (i > 0) {
            // Only the first ad is kept: if the SDK returns three ads, index 0 is stored and the
            // other two are dropped.
            CsjBannerAdapter.setBannerAd(this.bannerLoader, list != null ? (TTNativeExpressAd) list.get(0) : null);
            AdUtils.logWarn(CsjBannerAdapter.getLogTag(this.bannerLoader) + "___onNativeExpressAdLoad", this.loadAd);
            Function1 loadCallback2 = this.bannerLoader.getLoadCallback();
            if (loadCallback2 != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(true, this.bannerLoader);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback2.invoke(result);
            }
            return;
        }
        // An empty error code sets a no-fill result apart from SDK failures, which carry the
        // numeric code from onError.
        this.bannerLoader.setError(new AdError("", "onBannerLoadFail___暂无广告填充"));
        AdUtils.logWarn(CsjBannerAdapter.getLogTag(this.bannerLoader) + "___onNativeExpressAdLoad___暂无广告填充", this.loadAd);
        Function1 loadCallback = this.bannerLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.bannerLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
