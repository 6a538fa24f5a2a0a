/*
 * Turns reward-video events from AdViewVideoListener into calls on a JalnotraRewardVideo.
 * onVideoReady is the point of load success: it copies VideoManager's price and reports (true,
 * adapter). onFailedReceivedVideo records an AdError with a fixed code and reports (false,
 * adapter). Play start, click, finish, reward, close and play error go to the adapter's
 * AdRewardVideoListener, while onReceivedVideo and onSkipped are only logged. The failure callback
 * logs with the LoadAd given at construction; every other callback logs with the adapter's
 * getAdLoad().
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewVideoListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class RewardVideoAdListenerAdapter implements AdViewVideoListener {
    /**
     * The wrapper whose price, error and listeners are driven here, reached through its getters
     * and the static getTag and getVideoManager.
     */
    public final JalnotraRewardVideo adapter;
    public final LoadAd loadAd;

    public RewardVideoAdListenerAdapter(JalnotraRewardVideo jalnotraRewardVideo, LoadAd loadAd) {
        this.adapter = jalnotraRewardVideo;
        this.loadAd = loadAd;
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onFailedReceivedVideo(String error) {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onFailedReceivedVideo___error=" + error, this.loadAd);
        // The callback gives only text, so the fixed code from
        // ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR is stored with that text as the message.
        this.adapter.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onPlayedError(String error) {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onPlayedError=" + error, this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            // A playback error reaches the reward listener as a show failure, so error "decode"
            // arrives as "onPlayedError=decode".
            rewardListener.onShowFail("onPlayedError=" + error);
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onReceivedVideo() {
        // Receiving the video reports nothing; the success pair waits for onVideoReady.
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onReceivedVideo", this.adapter.getAdLoad());
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onRewarded(String error) {
        // The String argument is ignored, and onRewardVerify fires on every onRewarded call.
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onRewarded", this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onSkipped(String error) {
        // A skip is only logged; it reaches neither the reward listener nor the load callback.
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onSkipped___" + error, this.adapter.getAdLoad());
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onVideoClicked() {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onVideoClicked", this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onVideoClosed() {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onVideoClosed", this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onVideoFinished() {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onVideoFinished", this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onVideoReady() {
        JalnotraRewardVideo jalnotraRewardVideo = this.adapter;
        VideoManager videoManager = JalnotraRewardVideo.getVideoManager(jalnotraRewardVideo);
        // The long price is cast to int, and a missing VideoManager gives 0; values above
        // Integer.MAX_VALUE wrap when cast.
        jalnotraRewardVideo.setPrice((int) (videoManager != null ? videoManager.getPrice() : 0L));
        StringBuilder sbAppend = new StringBuilder().append(JalnotraRewardVideo.getTag(this.adapter)).append("___onVideoReady");
        AdConfig2.INSTANCE.getClass();
        // The price is added only in debug mode, so a price of 350 logs as
        // "...___onVideoReady350___".
        AdUtils.logWarn(sbAppend.append(AdConfig2.getDebugMode() ? "" + this.adapter.getPrice() + "___" : "").toString(), this.adapter.getAdLoad());
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // Success is reported after the price is set, so the consumer sees the current price.
            Pair pair = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.jalnotra.open.interfaces.AdViewVideoListener
    public final void onVideoStartPlayed() {
        AdUtils.logWarn(JalnotraRewardVideo.getTag(this.adapter) + "___onVideoStartPlayed", this.adapter.getAdLoad());
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }
}
