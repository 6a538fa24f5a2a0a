/*
 * Handles the load result of a reward video request for an HxRewardVideoAdapter. A failure is
 * stored on the adapter as its own AdError type and reported as (false, adapter). A success sets
 * the adapter's price, attaches an HxRewardVideoListener to the loaded ad and reports (true,
 * adapter).
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class RewardVideoAdLoadListener implements HXRewardVideoAdListener {
    public final HxRewardVideoAdapter owner;
    public final LoadAd loadAd;

    public RewardVideoAdLoadListener(HxRewardVideoAdapter hxRewardVideoAdapter, LoadAd loadAd) {
        this.owner = hxRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdLoadError(AdError adError) {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.owner) + "___onAdLoadError___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",message=" + (adError != null ? adError.getMsg() : null), this.loadAd);
        // The code becomes text, e.g. 40001 gives "40001"; a null error gives the code "null" and
        // a null message.
        this.owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getCode()) : null), adError != null ? adError.getMsg() : null));
        Function1 callback = this.owner.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener
    public final void onAdLoadSuccess(HXRewardVideoAd hXRewardVideoAd) {
        HxRewardVideoAdapter hxRewardVideoAdapter = this.owner;
        com.welbetia.sdk.p0.a ad = HxRewardVideoAdapter.getAd(hxRewardVideoAdapter);
        // The price comes from the ad the adapter already holds. Its ECPM is truncated toward
        // zero, e.g. 35.8 becomes 35, and with no held ad the price is 0.
        hxRewardVideoAdapter.setPrice((ad != null ? (Number) Double.valueOf(ad.getECPM()) : Integer.valueOf(0)).intValue());
        StringBuilder append = new StringBuilder().append(HxRewardVideoAdapter.getTag(this.owner)).append("___onAdLoadSuccess");
        AdConfig2.INSTANCE.getClass();
        AdUtils.logWarn(append.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
        if (hXRewardVideoAd != null) {
            // A null ad gets no interaction listener, but success is still reported.
            hXRewardVideoAd.setInteractionListener(new HxRewardVideoListener(this.owner, this.loadAd));
        }
        Function1 callback = this.owner.getLoadCallback();
        // With no load callback, the result is dropped.
        if (callback != null) {
            Pair result = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }
}
