/*
 * Adapts JuTui reward video callbacks to the owning JuTuiRewardVideoAdapter. Load results set the
 * owner's bidding data, price or error, then call its load callback with a success flag paired
 * with the owner. Playback events are logged against the request and forwarded to the owner's
 * reward listener. Each forward is skipped when the listener or callback is null, which leaves
 * only the log.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.jutui.ads.core.reward.JuTuiRewardVideoAdListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class RewardVideoAdapter implements JuTuiRewardVideoAdListener {
    /**
     * Every log line here is attached to the request given at construction, not to the owner's
     * stored request.
     */
    public final LoadAd loadAd;
    public final JuTuiRewardVideoAdapter owner;

    public RewardVideoAdapter(JuTuiRewardVideoAdapter juTuiRewardVideoAdapter, LoadAd loadAd) {
        this.owner = juTuiRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onAdClicked", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public void onAdDismissed() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onAdDismissed", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            // A dismissal and a skip both reach the listener as onAdClose.
            rewardListener.onAdClose();
        }
    }

    @Override
    public void onAdLoaded(IJuTuiBiddingAdData biddingAdData) {
        long ecpm;
        // Bidding data and price are set before the callback runs, so whatever handles the success
        // already sees both.
        JuTuiRewardVideoAdapter.setBiddingData(this.owner, biddingAdData);
        if (biddingAdData != null) {
            ecpm = biddingAdData.getEcpm();
        } else {
            ecpm = 0;
        }
        // The eCPM is narrowed from long to int; a null bidding payload sets the price to 0.
        this.owner.setPrice((int) ecpm);
        // The cpm part appears only in debug mode: for example, ___onAdLoaded___cpm=150___ rather
        // than just ___onAdLoaded.
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), this.loadAd);
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Object result = Pair.create(true, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdPresent() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onAdPresent", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public void onNoAd(AdError adError) {
        Integer code;
        String errorMessage;
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onNoAd___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        JuTuiRewardVideoAdapter juTuiRewardVideoAdapter = this.owner;
        if (adError != null) {
            code = Integer.valueOf(adError.getCode());
        } else {
            code = null;
        }
        // String.valueOf turns a missing code into the text null, so a null adError stores an
        // error with code text null and a null message.
        String errorCode = String.valueOf(code);
        if (adError != null) {
            errorMessage = adError.getMessage();
        } else {
            errorMessage = null;
        }
        // The error is stored before the failure callback runs, so its handler can read it from
        // the owner.
        juTuiRewardVideoAdapter.setError(new com.teltalor.sdk.loadAd.model.AdError(errorCode, errorMessage));
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            // The false flag marks the load as failed while still handing over the owner.
            Object result = Pair.create(false, this.owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onShowError(AdError adError) {
        Integer num;
        String message;
        StringBuilder sb = new StringBuilder();
        sb.append(JuTuiRewardVideoAdapter.getTag(this.owner)).append("___onShowError___code=").append(adError != null ? Integer.valueOf(adError.getCode()) : null).append(",message=");
        String errorMessage = null;
        // The code is captured separately for the listener's message, so the log and the listener
        // text differ only in their prefix.
        if (adError != null) {
            num = Integer.valueOf(adError.getCode());
        } else {
            num = null;
        }
        if (adError != null) {
            message = adError.getMessage();
        } else {
            message = null;
        }
        sb.append(message);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("onShowError:code=").append(num).append(",message=");
            if (adError != null) {
                errorMessage = adError.getMessage();
            }
            sb2.append(errorMessage);
            // For example, code 3 and message expired reach the listener as
            // onShowError:code=3,message=expired.
            rewardListener.onShowFail(sb2.toString());
        }
    }

    @Override
    public void onVideoAdComplete() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onVideoAdComplete", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoCached() {
        // Caching is only logged and never forwarded.
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onVideoCached", this.loadAd);
    }

    @Override
    public void onVideoRewarded() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onVideoRewarded", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            // The reward grant reaches the listener as onRewardVerify.
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public void onVideoSkipped() {
        AdUtils.logWarn(JuTuiRewardVideoAdapter.getTag(this.owner) + "___onVideoSkipped", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }
}
