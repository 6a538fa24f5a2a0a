/*
 * Turns reward-video ad events into the loader's price, error, bidding flag and reward-listener
 * calls. onADLoad and onError each set the bidding flag first and then pass Pair(success, loader)
 * to the loader's load callback when one is set. Show, video completion, click, reward and close
 * are forwarded to the loader's reward listener if present, while cached video and exposure are
 * only logged. The price comes from the ad's eCPM, with a target-price fallback for binding type
 * 3.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class GdtRewardVideoListener implements RewardVideoADListener {
    /**
     * Used only as the context for log lines; the price decision in onADLoad reads the loader's
     * own load record instead.
     */
    public final LoadAd loadAd;
    public final RewardVideoLoader loader;

    public GdtRewardVideoListener(RewardVideoLoader rewardVideoLoader, LoadAd loadAd) {
        this.loader = rewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onADLoad() {
        String cpmText;
        BaseLoadAd baseLoader = this.loader;
        LoadAd adLoad = baseLoader.getAdLoad();
        // Starts at 0 and stays there unless a branch below supplies a value. With binding type 3,
        // a missing ad or an eCPM of 0 or less takes the load record's target price, so eCPM 0
        // with target 60 gives 60 and eCPM 90 gives 90. Any other type, or a null load record,
        // takes only a positive eCPM, so eCPM -5 gives 0.
        int targetPrice = 0;
        if (adLoad != null && adLoad.getBindingType() == 3) {
            LiteAbstractAD rewardVideoAd = RewardVideoLoader.getRewardVideoAd(this.loader);
            if ((rewardVideoAd != null ? rewardVideoAd.getECPM() : 0) <= 0) {
                LoadAd adLoad2 = this.loader.getAdLoad();
                if (adLoad2 != null) {
                    targetPrice = adLoad2.getTargetPrice();
                }
            } else {
                LiteAbstractAD rewardVideoAd2 = RewardVideoLoader.getRewardVideoAd(this.loader);
                if (rewardVideoAd2 != null) {
                    targetPrice = rewardVideoAd2.getECPM();
                }
            }
        } else {
            LiteAbstractAD rewardVideoAd = RewardVideoLoader.getRewardVideoAd(this.loader);
            if ((rewardVideoAd != null ? rewardVideoAd.getECPM() : 0) > 0) {
                LiteAbstractAD rewardVideoAd2 = RewardVideoLoader.getRewardVideoAd(this.loader);
                if (rewardVideoAd2 != null) {
                    targetPrice = rewardVideoAd2.getECPM();
                }
            }
        }
        baseLoader.setPrice(targetPrice);
        StringBuilder append = new StringBuilder().append(RewardVideoLoader.getTag(this.loader)).append("");
        // In debug mode the log shows the ad's raw eCPM rather than the stored price, so under the
        // type-3 fallback the two can differ; a missing ad prints "null".
        if (AdConfig2.getDebugMode()) {
            LiteAbstractAD rewardVideoAd3 = RewardVideoLoader.getRewardVideoAd(this.loader);
            cpmText = new StringBuilder("").append(rewardVideoAd3 != null ? Integer.valueOf(rewardVideoAd3.getECPM()) : null).append("___").toString();
        } else {
            cpmText = "";
        }
        AdUtils.logWarn(append.append(cpmText).toString(), this.loadAd);
        // The same TRUE value feeds both the bidding flag and the result pair, and the flag is set
        // before the callback so its handler already sees it.
        Boolean loaded = Boolean.TRUE;
        RewardVideoLoader.setBiddingLost(this.loader, loaded);
        Function1 callback = this.loader.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(loaded, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onVideoCached() {
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "___onVideoCached", this.loadAd);
    }

    @Override
    public final void onADShow() {
        // The reward listener's show event comes from here; onADExpose below only logs.
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "", this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public final void onADExpose() {
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "___onADExpose", this.loadAd);
    }

    @Override
    public final void onADClick() {
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "", this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onReward(Map rewardInfo) {
        // The reward map is written to the log as JSON through Gson, but the listener's
        // onRewardVerify receives none of its contents.
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "___onReward___广告激励发放=" + new Gson().toJson(rewardInfo), this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }

    @Override
    public final void onADClose() {
        AdUtils.logWarn(RewardVideoLoader.getTag(this.loader) + "", this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onError(AdError adError) {
        AdUtils.logWarn(new StringBuilder().append(RewardVideoLoader.getTag(this.loader)).append("___onError___code=").append(adError).append("___msg=").append(adError != null ? adError.getErrorMsg() : null).toString(), this.loadAd);
        RewardVideoLoader rewardVideoLoader = this.loader;
        // A null adError gives the code string "null" and a null message.
        rewardVideoLoader.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), adError != null ? adError.getErrorMsg() : null));
        Boolean loaded = Boolean.FALSE;
        // Set to false before the callback runs, mirroring onADLoad, so a failed load reaches the
        // handler with the flag already cleared.
        RewardVideoLoader.setBiddingLost(rewardVideoLoader, loaded);
        Function1 callback = rewardVideoLoader.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(loaded, rewardVideoLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }
}
