/*
 * Receives playback callbacks for a PtgRewardVideoLoader's ad and relays those the unified layer
 * has a method for: show, click, close, completion, verified reward and two kinds of failure. Each
 * callback reads the loader's reward listener when it fires, so a listener set after loading still
 * gets events, and logs with the loader's tag and LoadAd even when none is set. Skip, pause,
 * resume, start and progress updates are only logged.
 */
package unnamed;

import android.os.Bundle;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.model.AdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 激励视频广告回调适配器。
 * <p>记录厂商回调日志并转发给统一 RewardVideo 监听层。</p>
 */
public final class RewardVideoListenerAdapter implements PtgRewardVideoAd.RewardAdInteractionListener {
    /**
     * Loader whose current reward listener receives the relayed events.
     */
    @NotNull public final PtgRewardVideoLoader rewardAd;
    /**
     * Passed to every log call so each line is tied to this ad request.
     */
    @NotNull public final LoadAd loadAd;

    public RewardVideoListenerAdapter(@NotNull PtgRewardVideoLoader rewardAd, @NotNull LoadAd loadAd) {
        this.rewardAd = rewardAd;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onAdClose", this.loadAd);
        AdRewardVideoListener listener =
                this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        // Only this event maps to onShow; onVideoStart is just logged.
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onAdShow", this.loadAd);
        AdRewardVideoListener listener =
                this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onAdVideoBarClick", this.loadAd);
        AdRewardVideoListener listener =
                this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onRenderError(@Nullable AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(PtgRewardVideoLoader.getTag(rewardAd));
        sb.append("___onRenderError___code=");
        // With a null adError both fields read null in the log and in the listener message.
        sb.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
        sb.append(",message=");
        sb.append(adError != null ? adError.getMessage() : null);
        AdUtils.logWarn(sb.toString(), loadAd);
        AdRewardVideoListener listener =
                rewardAd.getRewardListener();
        if (listener != null) {
            StringBuilder sb2 = new StringBuilder();
            // The listener message drops the tag and starts with the fixed render-failed prefix.
            sb2.append("广告渲染失败:code=");
            sb2.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null);
            sb2.append(",message=");
            sb2.append(adError != null ? adError.getMessage() : null);
            listener.onShowFail(sb2.toString());
        }
    }

    @Override
    public void onRewardVerify(boolean verify, @Nullable Bundle extra) {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onRewardVerify___verify=" + verify, this.loadAd);
        // The reward is forwarded only when verify is true; a false value is logged and nothing
        // else happens, and extra is ignored.
        if (verify) {
            AdRewardVideoListener listener =
                    this.rewardAd.getRewardListener();
            if (listener != null) {
                listener.onRewardVerify();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onSkippedVideo", this.loadAd);
    }

    @Override
    public void onVideoComplete() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener listener =
                this.rewardAd.getRewardListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError(int code, @Nullable String message) {
        // Play errors come as a plain code and message, so only the message can be null, e.g. a
        // code of 3 with no message is reported as code=3,message=null.
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onRenderError___code=" + code + ",message=" + message, this.loadAd);
        AdRewardVideoListener listener =
                this.rewardAd.getRewardListener();
        if (listener != null) {
            // Reported through onShowFail with the fixed play-failed prefix, the same path as a
            // render failure.
            listener.onShowFail("广告播放失败:code=" + code + ",message=" + message);
        }
    }

    @Override
    public void onVideoPause() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onVideoPause", this.loadAd);
    }

    @Override
    public void onVideoProgressUpdate(long current, long total) {
        // Logged on each progress update; current and total are not used.
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onVideoProgressUpdate", this.loadAd);
    }

    @Override
    public void onVideoResume() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onVideoResume", this.loadAd);
    }

    @Override
    public void onVideoStart() {
        AdUtils.logWarn(PtgRewardVideoLoader.getTag(this.rewardAd) + "___onVideoStart", this.loadAd);
    }
}
