/*
 * Handles the native-ad load result for a NativeAdLoader. A null or empty list becomes an error
 * looked up under 30004 in ErrorCodeEnum and is reported as FALSE to the load callback. A receive
 * failure becomes an AdError with the generic load-fail code and is also reported as FALSE. On
 * success the loader's ad lists are refilled, the first ad's price is added to the loader's price,
 * and that ad is rendered with a JalnotraNativeListener that gets the whole list; the load
 * callback is not called from the success path here.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdViewNativeListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JalnotraFeedListener implements AdViewNativeListener {

    @NotNull
    public final NativeAdLoader loader;

    @NotNull
    public final LoadAd loadAd;

    public JalnotraFeedListener(@NotNull NativeAdLoader nativeAdLoader, @NotNull LoadAd loadAd) {
        this.loader = nativeAdLoader;
        this.loadAd = loadAd;
    }

    @Override // com.jalnotra.open.interfaces.AdViewNativeListener
    public void onNativeAdReceived(@Nullable ArrayList list) {
        if (list == null || list.isEmpty()) {
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            String content = null;
            // If 30004 has no enum entry, both code and content are null and the stored code
            // becomes the text null.
            Integer errorCode = errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null;
            StringBuilder sb = new StringBuilder();
            sb.append("onNativeAdReceived___");
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            if (errorCodeEnum2 != null) {
                content = errorCodeEnum2.getContent();
            }
            sb.append(content);
            this.loader.setError(new AdError(String.valueOf(errorCode), sb.toString()));
            AdUtils.logWarn(NativeAdLoader.getLogTag(this.loader) + "___onNativeAdReceived__暂无广告填充", this.loadAd);
            Function1 loadCallback = this.loader.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
                Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
                loadCallback.invoke(pairCreate);
                return;
            }
            return;
        }
        // Both lists are cleared before the new ads are added, so ads from an earlier load never
        // mix with this one.
        this.loader.getNativeAdViews().clear();
        NativeAdLoader.getNativeAds(this.loader).clear();
        NativeAdLoader.getNativeAds(this.loader).addAll(list);
        // Only the first ad is priced and rendered; the others stay in the loader's list.
        Object first = list.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "get(...)");
        NativeAd nativeAd = (NativeAd) first;
        BaseLoadAd baseLoadAd = this.loader;
        // The price is added to the loader's current value rather than replacing it, and the ad's
        // price is narrowed to int; starting from 0 with an ad price of 120 gives 120.
        baseLoadAd.setPrice(baseLoadAd.getPrice() + ((int) nativeAd.getPrice()));
        nativeAd.renderExpressNativeAd(new JalnotraNativeListener(this.loader, this.loadAd, nativeAd, list));
    }

    @Override // com.jalnotra.open.interfaces.AdViewNativeListener
    public void onNativeAdReceiveFailed(@Nullable String eMsg) {
        AdUtils.logWarn(NativeAdLoader.getLogTag(this.loader) + "___onError___error=" + eMsg, this.loadAd);
        // Every receive failure uses the same load-fail code, with the SDK's message as the text.
        this.loader.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), eMsg));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }
}
