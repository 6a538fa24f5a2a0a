/*
 * Handles the outcome of a native ad request. On success it stores the first returned ad on the
 * adapter. On failure or an empty result it stores an AdError first, so the callback can read it.
 * Either way the adapter's load callback then gets a pair of the flag and the adapter.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.fl.saas.adx.api.mixNative.NativeAd;
import com.fl.saas.adx.api.mixNative.NativeAdLoadListener;
import com.fl.saas.adx.base.exception.FLError;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * FunLink feed load callback for FunLinkFeedAdapter. The first loaded ad becomes the adapter's
 * ad; an empty list or a failure is reported as a failed load.
 */
public final class NativeAdListener implements NativeAdLoadListener {
    public final FunLinkFeedAdapter adapter;
    public final LoadAd loadAd;
    /**
     * Held here but not read by any callback.
     */
    public final Context context;

    public NativeAdListener(FunLinkFeedAdapter adapter, LoadAd loadAd, Context context) {
        this.adapter = adapter;
        this.loadAd = loadAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded(List<NativeAd> ads) {
        if (ads == null || ads.isEmpty()) {
            // If the lookup returns null, the stored code becomes the string "null" and the
            // message becomes "onAdLoaded___null".
            ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
            AdUtils.logWarn(FunLinkFeedAdapter.tagOf(this.adapter) + "___onAdLoaded___empty", this.loadAd);
            this.adapter.setError(new AdError(String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null),
                    "onAdLoaded___" + (codeEnum != null ? codeEnum.getContent() : null)));
            // The return keeps an empty result from reaching the success path below.
            invoke(false);
            return;
        }
        AdUtils.logWarn(FunLinkFeedAdapter.tagOf(this.adapter) + "___onAdLoaded,count=" + ads.size(), this.loadAd);
        // Only index 0 is kept. With three ads, "count=3" is logged and the other two are dropped.
        FunLinkFeedAdapter.setNativeAd(this.adapter, ads.get(0));
        invoke(true);
    }

    @Override
    public void onAdFailed(FLError error) {
        AdUtils.logWarn(FunLinkFeedAdapter.tagOf(this.adapter) + "___onAdFailed___code=" + (error != null ? Integer.valueOf(error.getCode()) : null)
                + ",message=" + (error != null ? error.getMsg() : null), this.loadAd);
        // A null error gives the code "null" and a null message.
        this.adapter.setError(new AdError(String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null), error != null ? error.getMsg() : null));
        invoke(false);
    }

    /**
     * The callback can be unset, and then the outcome is dropped after any error is stored.
     */
    private void invoke(boolean success) {
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(success, this.adapter));
        }
    }
}
