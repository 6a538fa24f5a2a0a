/*
 * Connects the reward-video SDK's callbacks to the adapter held in loader. Each event is logged
 * with the adapter's tag and the LoadAd. Load outcomes go to the adapter's load callback as a
 * (success, adapter) pair. Playback events go to the adapter's reward listener when one is set.
 * Success is reported only from onVideoDownloadSuccess, after the price is stored; onAdFailed and
 * onVideoDownloadFailed record an AdError and report false.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaiduRewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    /**
     * Adapter whose error, price, load callback and reward listener every callback here reads or
     * updates.
     */
    @NotNull
    public final BaiduRewardVideoAdapter loader;

    @NotNull
    public final LoadAd loadAd;

    public BaiduRewardVideoListener(@NotNull BaiduRewardVideoAdapter baiduRewardVideoAdapter, @NotNull LoadAd loadAd) {
        this.loader = baiduRewardVideoAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdClick() {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        // With no reward listener registered, the click is only logged.
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdClose(float playScale) {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdFailed(@Nullable String reason) {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdFailed___error=" + reason, this.loadAd);
        // The error code is left empty because this callback only supplies a reason string, which
        // may itself be null.
        this.loader.setError(new AdError("", reason));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            // FALSE marks the load as failed; the adapter is passed along so the receiver can read
            // the error just stored on it.
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdLoaded() {
        // This callback does not end the load; the load callback waits for onVideoDownloadSuccess,
        // so the adapter counts as loaded only once the video is downloaded.
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdLoaded", this.loadAd);
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdShow() {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onAdSkip(float playScale) {
        // A skip is only logged; the reward listener is not told and playScale is ignored.
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onAdSkip", this.loadAd);
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onRewardVerify(boolean verified, @Nullable Map extra) {
        // Gson writes a null extra as the text null, so the log line is still built when the map
        // is missing.
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onRewardVerify____Verify=" + verified + ",Extra=" + new Gson().toJson(extra), this.loadAd);
        // An unverified reward is logged but not passed on, so the listener's onRewardVerify runs
        // only when verified is true.
        if (verified) {
            AdRewardVideoListener rewardListener = this.loader.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onVideoDownloadFailed() {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___onVideoDownloadFailed", this.loadAd);
        // A download failure ends the load, so the load callback receives false paired with this
        // loader.
        this.loader.setError(new AdError("", "onVideoDownloadFailed"));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.FALSE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void onVideoDownloadSuccess() {
        String eCPMLevel;
        int price;
        BaiduRewardVideoAdapter baiduRewardVideoAdapter = this.loader;
        RewardVideoAd rewardVideoAd = BaiduRewardVideoAdapter.getAd(baiduRewardVideoAdapter);
        if (rewardVideoAd != null) {
            eCPMLevel = rewardVideoAd.getECPMLevel();
        } else {
            eCPMLevel = null;
        }
        // The price comes from the ad's eCPM level string: null or empty gives 0, otherwise it is
        // parsed as a decimal int, so "150" gives 150; a non-numeric level makes parseInt throw
        // NumberFormatException out of this callback.
        if (eCPMLevel == null || eCPMLevel.length() == 0) {
            price = 0;
        } else {
            RewardVideoAd rewardVideoAd2 = BaiduRewardVideoAdapter.getAd(this.loader);
            // The ad is read again; if it or its level is null by now, "0" is parsed and the price
            // is 0.
            if (rewardVideoAd2 == null || (eCPMLevel = rewardVideoAd2.getECPMLevel()) == null) {
                eCPMLevel = "0";
            }
            price = Integer.parseInt(eCPMLevel);
        }
        // The price is stored before the log and the load callback so that both see it.
        baiduRewardVideoAdapter.setPrice(price);
        StringBuilder sb = new StringBuilder();
        sb.append(BaiduRewardVideoAdapter.getTag(this.loader));
        sb.append("___onVideoDownloadSuccess");
        // The cpm part appears only in debug mode, so a level of "150" logs
        // tag___onVideoDownloadSuccess___cpm=150___.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.loader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            // TRUE tells whoever waits on this adapter that the ad is loaded and priced.
            Pair<Boolean, BaseLoadAd> pairCreate = Pair.create(Boolean.TRUE, this.loader);
            Intrinsics.checkNotNullExpressionValue(pairCreate, "create(...)");
            loadCallback.invoke(pairCreate);
        }
    }

    @Override // com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
    public void playCompletion() {
        AdUtils.logWarn(BaiduRewardVideoAdapter.getTag(this.loader) + "___playCompletion", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }
}
