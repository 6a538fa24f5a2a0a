/*
 * Handles JuTui native express load results for a JuTuiFeedLoader and reports each failure through
 * the owner's load callback as Pair(false, owner). A null or empty result is treated as a failure
 * with error code 30004. A non-empty result is appended to the owner's ad list, and rendering
 * starts on its first entry with a JuTuiNativeExpressListener that holds the owner, the request
 * and that ad.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.nativeex.JuTuiNativeExpressAdLoadListener;
import com.jutui.ads.core.nativeex.NativeExpressAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ExpressAdLoadListener implements JuTuiNativeExpressAdLoadListener {
    public final JuTuiFeedLoader owner;
    public final LoadAd loadAd;

    public ExpressAdLoadListener(JuTuiFeedLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdLoadFail(AdError error) {
        AdUtils.logWarn(JuTuiFeedLoader.getLogTag(owner) + "___onAdLoadFail___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + ",msg=" + (error != null ? error.getMessage() : null), owner.getAdLoad());
        // A null error becomes the text null for both code and message, because String.valueOf is
        // applied to the null value.
        owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null), String.valueOf(error != null ? error.getMessage() : null)));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onAdLoadSuccess(List list) {
        // Null and empty lists both count as no fill and take the same path.
        if (list == null || list.isEmpty()) {
            AdUtils.logWarn(JuTuiFeedLoader.getLogTag(owner) + "___onAdLoadSuccess___暂无广告填充", loadAd);
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            // Code 30004 and its content are read from ErrorCodeEnum; a missing entry yields null
            // inside the message text.
            owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null), "onNativeAdReceived___" + (errorCodeEnum2 != null ? errorCodeEnum2.getContent() : null)));
            AdUtils.logWarn(JuTuiFeedLoader.getLogTag(owner) + "___onAdLoadSuccess___暂无广告填充", owner.getAdLoad());
            Function1 loadCallback = owner.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
                return;
            }
            return;
        }
        AdUtils.logWarn(JuTuiFeedLoader.getLogTag(owner) + "___onAdLoadSuccess", loadAd);
        // Views left from any earlier load are cleared before the new ads are added.
        owner.getNativeAdViews().clear();
        // addAll appends to whatever the owner's list already holds, because the list is not
        // cleared here.
        JuTuiFeedLoader.getAdList(owner).addAll(list);
        // Only the first ad in the owner's list is rendered. Its outcome, and any load callback
        // after it, come through JuTuiNativeExpressListener.
        NativeExpressAd nativeExpressAd = (NativeExpressAd) JuTuiFeedLoader.getAdList(owner).get(0);
        nativeExpressAd.render(new JuTuiNativeExpressListener(owner, loadAd, nativeExpressAd));
    }
}
