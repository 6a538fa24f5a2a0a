/*
 * Forwards each HX reward video callback to the AdRewardVideoListener held by an
 * HxRewardVideoAdapter. Every event is first logged with the adapter's tag and the LoadAd. The
 * listener is fetched from the adapter on each callback and not stored, so it reflects what the
 * adapter holds at that moment. Show errors and playback errors both end in onShowFail, and
 * playback start is only logged.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

/**
 * Maps Welbetia reward video callbacks to AdRewardVideoListener. Events are dropped when no reward
 * listener is set.
 */
public final class HxRewardVideoListener implements HXRewardVideoAdInteractionListener {
    /**
     * The adapter supplies the log tag and the reward listener, and loadAd is passed to every log
     * call.
     */
    public final HxRewardVideoAdapter adapter;
    public final LoadAd loadAd;

    public HxRewardVideoListener(HxRewardVideoAdapter hxRewardVideoAdapter, LoadAd loadAd) {
        this.adapter = hxRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onAdShowError(AdError adError) {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onAdShowError", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // A null error or a null message becomes "", so onShowFail never receives null.
            String msg = adError != null ? adError.getMsg() : null;
            if (msg == null) {
                msg = "";
            }
            rewardListener.onShowFail(msg);
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onAdClick() {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onAdClose() {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onVideoAdPlayStart() {
        // Logged only. No listener method is called when playback starts.
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onVideoAdPlayStart", this.loadAd);
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onVideoAdPlayError(AdError adError) {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onVideoAdPlayError", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // Reported exactly like a show error, so the listener cannot tell a playback failure
            // from a show failure.
            String msg = adError != null ? adError.getMsg() : null;
            if (msg == null) {
                msg = "";
            }
            rewardListener.onShowFail(msg);
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onVideoAdPlayEnd() {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onVideoAdPlayEnd", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // The end of playback maps to onVideoComplete, which is separate from the reward
            // signal.
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener
    public final void onUserRewarded() {
        AdUtils.logWarn(HxRewardVideoAdapter.getTag(this.adapter) + "___onUserRewarded", this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // onRewardVerify is driven only by the SDK's onUserRewarded, never by the end of
            // playback.
            rewardListener.onRewardVerify();
        }
    }
}
