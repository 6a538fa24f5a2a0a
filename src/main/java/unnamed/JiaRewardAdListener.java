/*
 * Bridges a template reward-ad SDK's listener to a RewardVideoAdLoader owner. Loading is reported
 * in two steps. onAdLoaded stores the TemplateAd on the owner and prices it from its controller
 * eCPM without calling back. The load callback receives Pair(true, owner) only on onResourceReady,
 * or Pair(false, owner) with a stored AdError on onLoadError. Show-time events reach the owner's
 * AdRewardVideoListener as onShow, onClick, onAdClose, onShowFail and onRewardVerify, while a skip
 * is only logged.
 */
package unnamed;

import android.util.Pair;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.ad.listener.RewardAdListener;
import com.zenvero.advista.mob.ad.listener.RewardInfo;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class JiaRewardAdListener implements RewardAdListener {
    /**
     * Loader whose template ad, price, error, load callback and reward listener this adapter uses.
     */
    public final RewardVideoAdLoader owner;
    public final LoadAd loadAd;

    public JiaRewardAdListener(RewardVideoAdLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * The ad is stored first and then read back through the owner, so the price comes from what
     * the owner now holds. A null ad or a null controller proxy gives a price of 0. This method
     * invokes no callback; success is reported later from onResourceReady.
     */
    @Override
    public final void onAdLoaded(@Nullable TemplateAd ad) {
        RewardVideoAdLoader.setTemplateAd(owner, ad);
        RewardVideoAdLoader loader = this.owner;
        TemplateAd templateAd = RewardVideoAdLoader.getTemplateAd(loader);
        AdControllerProxy adControllerProxy;
        int ecpm;
        if (templateAd != null && (adControllerProxy = templateAd.getAdControllerProxy()) != null) {
            ecpm = adControllerProxy.getECPM();
        } else {
            ecpm = 0;
        }
        loader.setPrice(ecpm);
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdSucceed" + (AdConfig2.INSTANCE.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : ""), loadAd);
    }

    /**
     * The numeric code is kept as its decimal string; for example, code 102 becomes AdError("102",
     * message) before Pair(false, owner) is sent.
     */
    @Override
    public final void onLoadError(int code, @Nullable String message) {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdFailed___code=" + code + ",message=" + message, loadAd);

        this.owner.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.valueOf(false), this.owner);

            loadCallback.invoke(pair);
        }
    }

    /**
     * This is the only place this adapter reports load success, so the owner's price was already
     * set if onAdLoaded ran first.
     */
    @Override
    public final void onResourceReady() {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onResourceReady", loadAd);
        Function1 loadCallback = this.owner.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.valueOf(true), this.owner);

            loadCallback.invoke(pair);
        }
    }

    /**
     * Show errors and exposure failures both reach onShowFail with a prefixed text such as
     * "onShowError___code=5,message=timeout", and the receiver can tell them apart only by that
     * prefix.
     */
    @Override
    public final void onShowError(int code, @Nullable String message) {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onShowError___code=" + code + ",message=" + message, loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onShowError___code=" + code + ",message=" + message);
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdExposure", loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onAdExposureFailed(int errorCode, @Nullable String message) {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdExposureFailed___code=" + errorCode + ",message=" + message, loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShowFail("onAdExposureFailed___code=" + errorCode + ",message=" + message);
        }
    }

    @Override
    public final void onAdSkipped() {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdSkipped", loadAd);
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdClicked", loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(RewardVideoAdLoader.getTag(owner) + "___onAdClosed", loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    /**
     * Only a non-null RewardInfo whose isRewardValid() is true triggers onRewardVerify. Invalid or
     * missing info is dropped without a log line.
     */
    @Override
    public final void onRewardVerify(@Nullable RewardInfo rewardInfo) {
        if (rewardInfo != null ? rewardInfo.isRewardValid() : false) {
            AdRewardVideoListener rewardListener = this.owner.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }

    }
}
