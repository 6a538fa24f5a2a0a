/*
 * Each callback first logs the loader's tag plus the event name against the loader's current load
 * request. It then reads the reward listener again, so a listener set after construction still
 * receives events, and a null listener means the event is only logged. Page dismiss maps to
 * onAdClose, play start to onShow, play end to onVideoComplete, and a play error to onShowFail.
 */
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

/**
 * Forwards Kuaishou reward video events to the loader's reward listener: click, close, reward,
 * completion and play errors. Start, skip and step rewards are only logged.
 */
public final class KsRewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Supplies the log tag, the load request and the reward listener on every event.
     */
    public final KsRewardVideoAdImpl loader;

    public KsRewardInteractionListener(KsRewardVideoAdImpl loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onAdClicked", loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onPageDismiss() {
        // Dismissing the page is the event the host receives as a close.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onPageDismiss", loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onVideoPlayError(int code, int extra) {
        // With code 3 and extra -1, the host receives "onVideoPlayError___code=3,extra=-1", and
        // the log line carries the same text after the tag.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onVideoPlayError___code=" + code + ",extra=" + extra, loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onVideoPlayError___code=" + code + ",extra=" + extra);
        }
    }

    @Override
    public final void onVideoPlayEnd() {
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onVideoPlayEnd", loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoSkipToEnd(long playDuration) {
        // Only the event name is logged. playDuration is not recorded and the host is not told.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onVideoSkipToEnd", loader.getAdLoad());
    }

    @Override
    public final void onVideoPlayStart() {
        // Play start is forwarded as onShow, so the host sees it as the ad being shown.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onVideoPlayStart", loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onRewardVerify() {
        // The host gets onRewardVerify with no reward data attached.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onRewardVerify", loader.getAdLoad());
        AdRewardVideoListener rewardListener = loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Neither taskType nor currentTaskStatus appears in the log.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onRewardStepVerify", loader.getAdLoad());
    }

    @Override
    public final void onExtraRewardVerify(int extraRewardType) {
        // extraRewardType is not logged and no host event follows.
        AdUtils.logWarn(KsRewardVideoAdImpl.getTag(loader) + "___onExtraRewardVerify", loader.getAdLoad());
    }
}
