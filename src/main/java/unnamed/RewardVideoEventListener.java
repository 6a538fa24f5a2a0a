/*
 * Turns RewardedVideoAdListener events for one BeiZiRewardVideoLoader into the SDK's own
 * callbacks. The load outcome goes to the loader's loadCallback as a Pair of a Boolean and the
 * loader: false with an AdError when loading fails, and true once the video is cached.
 * onRewardedVideoAdLoaded only records the eCPM as the price and does not report success. Playback
 * events are logged with the loader's tag and passed to the AdRewardVideoListener when one is set.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class RewardVideoEventListener implements RewardedVideoAdListener {
    public final BeiZiRewardVideoLoader adapter;
    public final LoadAd loadAd;

    public RewardVideoEventListener(BeiZiRewardVideoLoader beiZiRewardVideoLoader, LoadAd loadAd) {
        this.adapter = beiZiRewardVideoLoader;
        this.loadAd = loadAd;
    }

    /**
     * The reward event maps straight to onRewardVerify, with no extra checks.
     */
    @Override
    public final void onRewarded() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewarded");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoAdClosed");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    /**
     * The numeric code becomes the AdError code string; 12, for example, becomes "12". The message
     * comes from the ErrorCodeEnum entry, not from the SDK. The callback then receives Pair(false,
     * loader).
     */
    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoAdFailedToLoad__code=");
        sb.append(i);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        this.adapter.setError(new AdError(String.valueOf(i), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    /**
     * Records the ad's eCPM as the loader's price, or 0 when the loader holds no ad. The cpm
     * appears in the log only in debug mode, and this callback does not notify loadCallback.
     */
    @Override
    public final void onRewardedVideoAdLoaded() {
        RewardedVideoAd rewardVideoAd = BeiZiRewardVideoLoader.getRewardVideoAd(this.adapter);
        this.adapter.setPrice(rewardVideoAd == null ? 0 : rewardVideoAd.getECPM());
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoAdLoaded");
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
    }

    @Override
    public final void onRewardedVideoAdShown() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoAdShown");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    /**
     * This is the only place in this listener that reports a successful load, as Pair(true,
     * loader).
     */
    @Override
    public final void onRewardedVideoCacheSuccess() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoCacheSuccess");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(true), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRewardedVideoClick() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoClick");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onRewardedVideoComplete() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoComplete");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    /**
     * A play error is reported to the reward listener as onShowFail, with the callback name as the
     * message, and not through loadCallback.
     */
    @Override
    public final void onRewardedVideoPlayError() {
        StringBuilder sb = new StringBuilder();
        sb.append(BeiZiRewardVideoLoader.getAdTag(this.adapter));
        sb.append("___onRewardedVideoPlayError");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onRewardedVideoPlayError");
        }
    }
}
