/*
 * Handles TopOn native network load results for a TopOnFeedAd. A failure records an AdError on the
 * owner and reports Pair(false, owner) to its load callback. On load, the native ad is fetched
 * from the owner's ATNative and replaces any ad the owner held, which is destroyed. The new ad is
 * then rendered, and only after that is Pair(true, owner) reported.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class TopOnFeedLoadListener implements ATNativeNetworkListener {
    public final TopOnFeedAd owner;
    public final LoadAd loadAd;

    public TopOnFeedLoadListener(TopOnFeedAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onNativeAdLoadFail(AdError error) {
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(owner) + "___onNativeAdLoadFail___code=" + (error != null ? error.getCode() : null) + ",msg=" + (error != null ? error.getDesc() : null), loadAd);
        // The error code and description are copied as given; a null error gives the code text
        // null and a null description.
        owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? error.getCode() : null), error != null ? error.getDesc() : null));
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onNativeAdLoaded() {
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(owner) + "___onNativeAdLoaded", loadAd);
        // The scenario id and the custom extra are fixed strings for every load.
        ATShowConfig build = new ATShowConfig.Builder().scenarioId("native_ad_show_1").showCustomExt("native_ad_show_custom_ext").build();
        ATNative atNative = TopOnFeedAd.getAtNative(owner);
        NativeAd nativeAd = atNative != null ? atNative.getNativeAd(build) : null;
        // When no native ad comes back, neither success nor failure is sent to the load callback.
        if (nativeAd != null) {
            NativeAd nativeAd2 = TopOnFeedAd.getNativeAd(owner);
            if (nativeAd2 != null) {
                // The previous ad is destroyed before the new one replaces it; destory is the
                // SDK's own method name.
                nativeAd2.destory();
            }
            TopOnFeedAd.setNativeAd(owner, nativeAd);
            // Rendering takes place before the success callback runs.
            TopOnFeedAd.renderAd(owner);
            Function1 loadCallback = owner.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(true, owner);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
        }
    }
}
