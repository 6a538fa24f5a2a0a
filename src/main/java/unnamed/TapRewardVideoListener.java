/*
 * Translates the SDK's reward video interaction events into calls on the host's
 * AdRewardVideoListener. Each callback first logs the event with the adapter's tag and the LoadAd,
 * then fetches the adapter's current listener and forwards the event if one is set. Show, click,
 * close and completion map one-to-one. A video error becomes a show failure, a skip becomes a
 * close, and the reward is forwarded only when verified.
 */
package unnamed;

import com.tapsdk.tapad.TapRewardVideoAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class TapRewardVideoListener implements TapRewardVideoAd.RewardAdInteractionListener {
    public final LoadAd loadAd;
    public final TapRewardVideoAdapter adapter;

    /**
     * The adapter supplies the log tag and the current listener. The LoadAd is the log context for
     * every event.
     */
    public TapRewardVideoListener(TapRewardVideoAdapter adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdShow(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onAdShow", loadAd);
        // The listener is read on each event rather than stored here, so it can be set or replaced
        // after the ad loads.
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onShow();
        }
    }

    @Override
    public void onVideoError(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onVideoError", loadAd);
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            // The SDK passes no error detail, so the host gets the fixed reason "onVideoError".
            rewardVideoListener.onShowFail("onVideoError");
        }
    }

    @Override
    public void onAdClick(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onAdClick", loadAd);
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onClick();
        }
    }

    @Override
    public void onAdClose(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onAdClose", loadAd);
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public void onSkippedVideo(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onSkippedVideo", loadAd);
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            // The host has no separate skip callback, so a skip is reported as a close. If the SDK
            // also fires onAdClose afterwards, the host sees two closes.
            rewardVideoListener.onAdClose();
        }
    }

    @Override
    public void onRewardVerify(TapRewardVideoAd tapRewardVideoAd, boolean verified, int amount, String name, int code, String message) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onRewardVerify", loadAd);
        // The reward is passed on only when the SDK'name verify flag is true. The amount, name and
        // code arguments are not forwarded.
        if (verified) {
            AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
            if (rewardVideoListener != null) {
                rewardVideoListener.onRewardVerify();
            }
        }
    }

    @Override
    public void onVideoComplete(TapRewardVideoAd tapRewardVideoAd) {
        AdUtils.logWarn(TapRewardVideoAdapter.getTag(adapter) + "___onVideoComplete", loadAd);
        AdRewardVideoListener rewardVideoListener = adapter.getRewardListener();
        if (rewardVideoListener != null) {
            // Fires independently of onRewardVerify, so a completed video with a false verify flag
            // reaches onVideoComplete but not onRewardVerify.
            rewardVideoListener.onVideoComplete();
        }
    }
}
