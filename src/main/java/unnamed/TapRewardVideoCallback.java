/*
 * Handles the load stage of a TapRewardVideoAd for a TapRewardVideoAdapter. onError records an
 * AdError from the SDK's code and message and reports Pair(false, adapter). onRewardVideoCached
 * stores the ad on the adapter, sets its price, attaches a TapRewardVideoListener for playback
 * events and reports Pair(true, adapter). onRewardVideoAdLoad does nothing, so success is reported
 * only once the video is cached.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class TapRewardVideoCallback implements TapAdNative.RewardVideoAdListener {
    public final TapRewardVideoAdapter adapter;
    public final LoadAd loadAd;

    /**
     * Left empty; the ad object is taken from onRewardVideoCached instead.
     */
    @Override
    public final void onRewardVideoAdLoad(TapRewardVideoAd tapRewardVideoAd) {
    }

    public TapRewardVideoCallback(TapRewardVideoAdapter tapRewardVideoAdapter, LoadAd loadAd) {
        this.adapter = tapRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(int code, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(TapRewardVideoAdapter.getTag(this.adapter));
        sb.append("___onSplashAdLoadFail___code=");
        sb.append(code);
        sb.append(",message=");
        sb.append(message);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The SDK's int code becomes the AdError code string, for example 3 becomes "3", and the
        // message is passed through unchanged.
        this.adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRewardVideoCached(TapRewardVideoAd tapRewardVideoAd) {
        StringBuilder sb = new StringBuilder();
        sb.append(TapRewardVideoAdapter.getTag(this.adapter));
        sb.append("___onRewardVideoCached");
        // The cpm logged in debug mode is read before the price is updated below, so it shows the
        // adapter's earlier price.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // The ad is stored first, and its price and listener are then read back through the
        // adapter, so a null ad gives price 0 and no listener. loadCallback fires last, after the
        // price is set. The (int) cast narrows the SDK's price value.
        TapRewardVideoAdapter.setRewardVideoAd(this.adapter, tapRewardVideoAd);
        TapRewardVideoAdapter tapRewardVideoAdapter2 = this.adapter;
        TapRewardVideoAd rewardVideoAd = TapRewardVideoAdapter.getRewardVideoAd(tapRewardVideoAdapter2);
        tapRewardVideoAdapter2.setPrice((int) (rewardVideoAd == null ? 0 : rewardVideoAd.getPrice()));
        TapRewardVideoAd rewardVideoAd2 = TapRewardVideoAdapter.getRewardVideoAd(this.adapter);
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.setRewardAdInteractionListener(new TapRewardVideoListener(this.adapter, this.loadAd));
        }
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(true), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
