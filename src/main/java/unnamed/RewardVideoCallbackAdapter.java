/*
 * Serves one EvvitraRewardVideoAd owner. onAdLoadSuccess only sets the owner's price and sends
 * notifyWinPrice to the owner's SDK ad; the load callback receives true on onAdRenderSuccess. Load
 * failures and render failures both store an AdError before reporting false. Exposure maps to
 * onShow, click to onClick, reward to onRewardVerify and completion to onVideoComplete. Both skip
 * and close map to onAdClose, and show and play failures map to onShowFail.
 */
package unnamed;

import android.util.Pair;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardVideoListener;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd;

import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards Evvitra reward-video events to the owner's AdRewardVideoListener and reports the load
 * outcome as Pair(success, owner) through the owner's load callback. Each forward is skipped when
 * no listener or callback is set.
 */
public final class RewardVideoCallbackAdapter implements EvvitraRewardVideoListener {
    /**
     * Ad wrapper supplying the tag, price, error, SDK ad, load callback and reward listener.
     */
    public final EvvitraRewardVideoAd owner;
    /**
     * Used only in the log calls, to tie each line to this load request.
     */
    public final LoadAd loadAd;

    public RewardVideoCallbackAdapter(EvvitraRewardVideoAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * A skip is reported as onAdClose, so the listener cannot tell a skip from a normal close.
     */
    @Override
    public final void onAdVideoSkip() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdVideoSkip", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onVideoCompleted() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onVideoCompleted", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    /**
     * Show failures and play failures produce the same message shape with different prefixes. A
     * null error prints "code=null,message=null".
     */
    @Override
    public final void onAdShowFailure(@Nullable EvvitraAdError error) {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdShowFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : null), loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onAdShowFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : null));
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdClose", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdExposure", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdClick", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    /**
     * The stored price truncates cpm toward zero, so 12.9 becomes 12, while notifyWinPrice
     * receives the unrounded 12.9 with OtherReason. The win notice is sent here, before any render
     * result, and no load callback fires.
     */
    @Override
    public final void onAdLoadSuccess(double cpm) {
        this.owner.setPrice((int)cpm);
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdLoadSuccess" + (AdConfig2.INSTANCE.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), loadAd);
        EvvitraRewardedVideoAd rewardVideo = EvvitraRewardVideoAd.getAd(owner);
        if (rewardVideo != null) {
            rewardVideo.notifyWinPrice(cpm, EvvitraBidderSource.OtherReason);
        }
    }


    /**
     * Load success is reported only after rendering, so a load that succeeds but fails to render
     * reports false through onAdRenderFailure instead.
     */
    @Override
    public final void onAdRenderSuccess() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdRenderSuccess", loadAd);
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.valueOf(true), this.owner);

            loadCallback.invoke(pair);
        }
    }

    /**
     * The error is stored before the callback runs, so the receiver can read it from the owner. A
     * null error gives AdError("null", null).
     */
    @Override
    public final void onAdRenderFailure(@Nullable EvvitraAdError error) {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdRenderFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : null), loadAd);

        this.owner.setError(new AdError(String.valueOf(error != null ? Integer.valueOf(error.code) : null), error != null ? error.desc : null));
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.valueOf(false), this.owner);

            loadCallback.invoke(pair);
        }
    }

    /**
     * Only logged; the listener is not told that the video started.
     */
    @Override
    public final void onVideoStart() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onVideoStart", loadAd);
    }

    /**
     * onRewardVerify is sent on every onAdReward call, with no validity check.
     */
    @Override
    public final void onAdReward() {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdReward", loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    /**
     * Handled like a render failure: the AdError is stored first and then Pair(false, owner) is
     * reported.
     */
    @Override
    public final void onAdLoadFailure(@Nullable EvvitraAdError error) {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdLoadFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : null), loadAd);

        this.owner.setError(new AdError(String.valueOf(error != null ? Integer.valueOf(error.code) : null), error != null ? error.desc : null));
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.valueOf(false), this.owner);

            loadCallback.invoke(pair);
        }
    }

    /**
     * Unlike load and render failures, a play failure stores no AdError and does not touch the
     * load callback; only the listener's onShowFail is called.
     */
    @Override
    public final void onAdPlayFailure(@Nullable EvvitraAdError error) {
        AdUtils.logWarn(EvvitraRewardVideoAd.getAdTag(owner) + "___onAdPlayFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : null), loadAd);
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onAdPlayFailure___code=" + (error != null ? Integer.valueOf(error.code) : null) + ",message=" + (error != null ? error.desc : (String)null));
        }
    }

}
