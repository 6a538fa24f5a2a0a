/*
 * Adapts UBiX rewarded-video events for one UBiXRewardVideoAdHolder. Load results go to the
 * holder's loadCallback: onError records an AdError and reports Pair(false, holder), and
 * onVideoCached reports Pair(true, holder). onAdLoadSucceed only records the price. Playback
 * events are logged and passed to the holder's AdRewardVideoListener when one is set, and both
 * onAdClosed and onVideoSkipped map to onAdClose.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.video.UBiXRewardInfo;
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

import kotlin.jvm.functions.Function1;

public final class UbixRewardVideoListener implements UBiXRewardVideoAdListener {
    public final UBiXRewardVideoAdHolder adapter;
    public final LoadAd loadAd;

    public UbixRewardVideoListener(UBiXRewardVideoAdHolder uBiXRewardVideoAdHolder, LoadAd loadAd) {
        this.adapter = uBiXRewardVideoAdHolder;
        this.loadAd = loadAd;
    }

    /**
     * Left empty; rewards go through onVideoRewardVerify, which checks the verified flag.
     */
    @Override
    public final void onVideoRewarded() {
    }

    /**
     * Only a verified reward reaches onRewardVerify; when verified is false the event is just
     * logged. The reward info is logged through its toString.
     */
    @Override
    public final void onVideoRewardVerify(boolean verified, UBiXRewardInfo uBiXRewardInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onVideoRewardVerify___isRewarded=");
        sb.append(verified);
        sb.append(",rewardedInfo=");
        sb.append(uBiXRewardInfo);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        if (verified) {
            AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
    }

    /**
     * Exposure, not play start, is what triggers onShow.
     */
    @Override
    public final void onAdExposed() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onAdExposed");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onAdClosed() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onAdClosed");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onVideoPlayCompleted() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onVideoPlayCompleted");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    /**
     * A skip is reported as a close, so the reward listener cannot tell a skip apart from a normal
     * close.
     */
    @Override
    public final void onVideoSkipped() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onVideoSkipped");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    /**
     * The price is read from the holder's reward manager and narrowed to int, or set to 0 when the
     * manager is null. This callback does not notify loadCallback.
     */
    @Override
    public final void onAdLoadSucceed() {
        UBiXRewardVideoAdHolder uBiXRewardVideoAdHolder = this.adapter;
        UBiXRewardVideoManager rewardManager = UBiXRewardVideoAdHolder.getRewardManager(uBiXRewardVideoAdHolder);
        uBiXRewardVideoAdHolder.setPrice((int) (rewardManager == null ? 0 : rewardManager.getPrice()));
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onAdLoadSucceed");
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
    }

    /**
     * adError may be null, in which case the log shows null for both fields and the AdError gets
     * the code "null" and a null message. A non-null code such as 5000 becomes "5000".
     */
    @Override
    public final void onError(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onError___code=");
        sb.append(adError == null ? null : Integer.valueOf(adError.getErrorCode()));
        sb.append(",msg=");
        sb.append(adError == null ? null : adError.getErrorMessage());
        AdUtils.logWarn(sb.toString(), this.loadAd);
        this.adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError == null ? null : Integer.valueOf(adError.getErrorCode())), adError == null ? null : adError.getErrorMessage()));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(false), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    /**
     * Play start is only logged and not forwarded.
     */
    @Override
    public final void onVideoPlayStarted() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onVideoPlayStarted");
        AdUtils.logWarn(sb.toString(), this.loadAd);
    }

    @Override
    public final void onVideoClicked() {
        StringBuilder sb = new StringBuilder();
        sb.append(UBiXRewardVideoAdHolder.getTag(this.adapter));
        sb.append("___onVideoClicked");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener rewardListener = this.adapter.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    /**
     * Reports success without logging, unlike the other events. This is the only place in this
     * listener that sends Pair(true, holder).
     */
    @Override
    public final void onVideoCached() {
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.valueOf(true), this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
