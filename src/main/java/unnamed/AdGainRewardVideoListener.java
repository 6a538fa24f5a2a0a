/*
 * Bridges the reward-video SDK's callbacks to the mediation layer. Each callback logs with the
 * adapter's tag and the LoadAd, then forwards to one of two places on the adapter. Load outcomes
 * go to the adapter's load callback as a Pair of a success flag and the adapter itself. Show-time
 * events (click, show, close, show error, reward verify) go to the adapter's reward listener.
 * Either target may be null, and the event is then dropped. On a fill, the price is written to the
 * adapter before the callback runs, so the receiver can read it.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.RewardAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class AdGainRewardVideoListener implements RewardAdListener {
    public final AdGainRewardVideoAdapter adapter;
    public final LoadAd loadAd;

    public AdGainRewardVideoListener(AdGainRewardVideoAdapter adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdSkip() {
    }

    @Override
    public final void onRewardAdClick() {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdClick", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onRewardAdClosed() {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdClosed", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onRewardAdLoadCached() {
        // The price comes from the adapter's bid data when that is present, and is 0 when it is
        // null.
        com.adgain.sdk.a.h0 bidData = AdGainRewardVideoAdapter.getBidData(this.adapter);
        this.adapter.setPrice(bidData != null ? bidData.getBidPrice() : 0);
        StringBuilder builder = new StringBuilder().append(AdGainRewardVideoAdapter.getTag(this.adapter)).append("___onRewardAdLoadCached");
        // The cpm suffix appears only in debug mode, giving for example
        // "..._onRewardAdLoadCached___cpm=120___". Otherwise the message ends at the event name.
        AdUtils.logWarn(builder.append(AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : "").toString(), this.loadAd);
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // Pair(true, adapter) marks a fill. The receiver gets the same adapter object, which
            // it uses later to show the ad or settle bidding.
            Pair result = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRewardAdLoadError(AdError adError) {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdLoadError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        // A null adError still produces an error: the code becomes the string "null", because
        // String.valueOf gets a null Integer, and the message is null.
        this.adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), adError != null ? adError.getMessage() : null));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // The error is stored before the callback runs, so the receiver of Pair(false,
            // adapter) can read it from the adapter.
            Pair result = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRewardAdLoadSuccess() {
        // Load success is only logged here; the fill is reported later, from onRewardAdLoadCached.
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdLoadSuccess", this.loadAd);
    }

    @Override
    public final void onRewardAdPlayEnd() {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPlayEnd", this.loadAd);
    }

    @Override
    public final void onRewardAdPlayStart() {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdPlayStart", this.loadAd);
    }

    @Override
    public final void onRewardAdShow() {
        AdUtils.logWarn(AdGainRewardVideoAdapter.getTag(this.adapter) + "___onRewardAdShow", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onRewardAdShowError(AdError adError) {
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // A show error reaches only the reward listener; the load callback is not called.
            rewardListener.onShowFail("code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null));
        }
    }

    @Override
    public final void onRewardVerify() {
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // The reward-verify event is passed through with no logging, unlike the other
            // forwarded events.
            rewardListener.onRewardVerify();
        }
    }
}
