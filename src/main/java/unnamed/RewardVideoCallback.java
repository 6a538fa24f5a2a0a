/*
 * Handles the result of a reward-video load request for a CsjRewardVideoLoader. An error stores an
 * AdError on the loader and reports Pair(false, loader) to its load callback. A loaded ad is
 * stored on the loader and reports Pair(true, loader). Cache events are only logged, so success is
 * signalled on load rather than after caching.
 */
package unnamed;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class RewardVideoCallback implements TTAdNative.RewardVideoAdListener {
    public final CsjRewardVideoLoader loader;
    public final LoadAd loadAd;

    public RewardVideoCallback(CsjRewardVideoLoader csjRewardVideoLoader, LoadAd loadAd) {
        this.loader = csjRewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(int code, String message) {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(this.loader) + "___onError___code=" + code + ",msg=" + message, this.loadAd);
        // The numeric code is kept as decimal text, so code 20 is stored as "20" beside the
        // message.
        this.loader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.loader);
            loadCallback.invoke(result);
        }

    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The ad is stored before the callback runs, so a caller that shows it on success finds it
        // on the loader.
        CsjRewardVideoLoader.setRewardVideoAd(this.loader, ad);
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(this.loader) + "___onRewardVideoAdLoad", this.loadAd);
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(true), this.loader);
            loadCallback.invoke(result);
        }

    }

    @Override
    public final void onRewardVideoCached() {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(this.loader) + "___onRewardVideoCached", this.loadAd);
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ad) {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(this.loader) + "___onRewardVideoCached", this.loadAd);
    }
}
