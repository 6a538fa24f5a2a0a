/*
 * Holds the state the ad loaders in this module share: one nullable listener slot per ad format,
 * the hosting Activity and container, the LoadAd request, a bid price and the last AdError. It
 * also declares abstract show, ready, destroy and bidding hooks for subclasses. SDK callbacks
 * write price and error and read the listeners at event time, so a listener must be set before its
 * event fires to be delivered. resolvePrice picks a bid price from a BinddingData.
 * buildRewardParams builds the pass-through text for reward callbacks, signed and encrypted when
 * the request asks for it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.RewardCallbackBody;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;
import com.teltalor.sdk.utils.AesCbcEncryptor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 基础广告
 * 定义成员常量，抽象方法
 * */
public abstract class BaseLoadAd {
    /**
     * 开屏广告回调
     */
    @Nullable
    public AdSplashListener splashListener;
    /**
     * 插屏广告回调
     */
    @Nullable
    public AdInterstitialListener interstitialListener;
    /**
     * 横幅广告回调
     */
    @Nullable
    public AdBannerListener bannerListener;

    /**
     * 激励视频广告回调
     */
    @Nullable
    public AdRewardVideoListener rewardListener;


    /**
     * 信息流广告回调
     */
    @Nullable
    public AdFeedListener feedListener;
    /**
     * 视频流回调
     */
    @Nullable
    public AdDrawListener drawListener;

    /**
     * 视频广告回调
     */
    @Nullable
    public VideoPlayListener videoListener;


    /**
     * 显示View
     */
    public abstract void showAd();

    /**
     * 释放资源
     */
    public abstract void destroy2();

    @Nullable
    public Activity activity;
    @Nullable
    public ViewGroup container;
    /**
     * Bid price as an int; callbacks truncate SDK prices into it, and it stays 0 until set.
     */
    public int price;
    @Nullable
    public LoadAd adLoad;
    @Nullable
    public AdError error;

    /**
     * 取竞价价格：eCPM 或 TargetPrice
     */
    @SuppressWarnings("all")
    public static int resolvePrice(BinddingData binddingData) {
        // Worked cases: binding type 3 with eCPM 150 gives 150, and type 3 with eCPM 0 or null
        // gives the request's targetPrice. Any other type with eCPM 80 gives 80. A null eCPM
        // outside type 3, or a null binddingData, gives 0.
        if (binddingData != null && binddingData.getMAdLoad() != null && binddingData.getMAdLoad().getBindingType() == 3) {
            // 竞价类型为 3 且 eCPM 大于 0 时取 eCPM
            if (binddingData.getECPM() != null && binddingData.getECPM() > 0) {
                return binddingData.getECPM();
            }
        }
        // Reached only when the first branch did not return, so for type 3 this condition always
        // holds and targetPrice is returned.
        if ((binddingData != null && binddingData.getMAdLoad() != null && binddingData.getMAdLoad().getBindingType() == 3)
                && (binddingData.getECPM() == null || binddingData.getECPM() <= 0)) {
            // eCPM 为空或不大于 0 时取 targetPrice
            return binddingData.getMAdLoad().getTargetPrice();
        } else {
            // Outside type 3 the eCPM is used as it is, even when zero or negative.
            if (binddingData != null && binddingData.getECPM() != null) {
                return binddingData.getECPM();
            } else {
                return 0;
            }
        }
    }

    /**
     * 广告是否已就绪
     */
    public abstract boolean isReady();

    /**
     * Called with both bids when this loader wins; each subclass picks which price to report.
     */
    public abstract void onBiddingSuccess(BinddingData loseData, BinddingData winData);

    public abstract void onBiddingFailed(BinddingData loseData);

    public final int getPrice() {
        return price;
    }

    public final void setPrice(int price) {
        this.price = price;
    }

    public final LoadAd getAdLoad() {
        return adLoad;
    }

    public final void setAdLoad(LoadAd adLoad) {
        this.adLoad = adLoad;
    }

    public final AdError getError() {
        return error;
    }

    public final void setError(AdError error) {
        this.error = error;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final AdBannerListener getBannerListener() {
        return bannerListener;
    }

    public final void setBannerListener2(AdBannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public final void setActivity(@NotNull Activity activity) {
        this.activity = activity;
    }

    public final void setSplashListener(AdSplashListener bundleListener) {
        this.splashListener = bundleListener;
    }

    public final void setInterstitialListener2(AdInterstitialListener bundleListener) {
        this.interstitialListener = bundleListener;
    }

    public final void setRewardListener(AdRewardVideoListener bundleListener) {
        this.rewardListener = bundleListener;
    }

    public final AdDrawListener getDrawListener() {
        return drawListener;
    }

    public final void setDrawListener(AdDrawListener drawListener) {
        this.drawListener = drawListener;
    }

    public final void setVideoListener(VideoPlayListener videoListener) {
        this.videoListener = videoListener;
    }

    public final void setFeedListener(AdFeedListener feedListener) {
        this.feedListener = feedListener;
    }

    public final AdFeedListener getFeedListener() {
        return feedListener;
    }

    public final AdRewardVideoListener getRewardListener() {
        return rewardListener;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void setContainer(@NotNull ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public final AdSplashListener getSplashListener() {
        return splashListener;
    }

    public final AdInterstitialListener getInterstitialListener() {
        return interstitialListener;
    }

    public final VideoPlayListener getVideoListener() {
        return videoListener;
    }

    /**
     * Starts at construction time, so the first elapsedMillis call measures from when the loader
     * was created.
     */
    public long lastTimeMillis = System.currentTimeMillis();

    /**
     * 距上次调用经过的毫秒数，并重新计时
     */
    public final long elapsedMillis() {
        long duration = 0;
        // A value of 0 turns timing off: the call returns 0 and does not restart the clock.
        if (lastTimeMillis != 0) {
            duration = System.currentTimeMillis() - lastTimeMillis;
            lastTimeMillis = System.currentTimeMillis();
        }
        return duration;
    }


    @NotNull
    public List<NativeAdView> nativeAdViews = new ArrayList<>();

    /**
     * Returns the live list, so callers add and remove views on the loader's own list.
     */
    public final List<NativeAdView> getNativeAdViews() {
        return nativeAdViews;
    }

    /**
     * 构建激励回调透传参数
     */
    public final String buildRewardParams(Context mContext) {
        // Signed, encrypted params are built only when the request's reward callback flag is
        // exactly 1; a null flag or any other value falls through to the plain extraData at the
        // end.
        if (adLoad != null && adLoad.getRewardCallback2() != null && adLoad.getRewardCallback2() == 1) {
            // 自定义透传
            String deviceId = DeviceInfoHelper.getInstance().getDeviceId(mContext);
            String adSpaceId = adLoad != null && adLoad.getAdSpaceId() != null ? adLoad.getAdSpaceId() : "";
            String adType = adLoad != null && adLoad.getAdSource() != null && adLoad.getAdSource().getCode() != null
                    ? adLoad.getAdSource().getCode() : "";
            String codeId = adLoad != null && adLoad.getCodeId() != null ? adLoad.getCodeId() : "";
            String REWARD_USER_ID = adLoad != null && adLoad.getUserId() != null ? adLoad.getUserId() : "";
            String trackId = adLoad != null && adLoad.getTrackId() != null ? adLoad.getTrackId() : "";
            String extraData = adLoad != null && adLoad.getExtraData() != null ? adLoad.getExtraData() : "";
            // The signature input joins adSpaceId, source code, codeId, userId, trackId, deviceId
            // and then the secret, in that order and with no separator. extraData is left out, and
            // a null secret is appended as the text null by string concatenation.
            String signSource = (adLoad != null && adLoad.getAdSpaceId() != null ? adLoad.getAdSpaceId() : "") +
                    (adLoad != null && adLoad.getAdSource() != null && adLoad.getAdSource().getCode() != null
                            ? adLoad.getAdSource().getCode() : "") +
                    (adLoad != null && adLoad.getCodeId() != null ? adLoad.getCodeId() : "") +
                    (adLoad != null && adLoad.getUserId() != null ? adLoad.getUserId() : "") +
                    (adLoad != null && adLoad.getTrackId() != null ? adLoad.getTrackId() : "") +
                    deviceId +
                    (adLoad != null ? adLoad.getRewardSecret() : null); // 签名盐

            // The payload carries every signed field plus extraData and the hex SHA-256 of the
            // signature input.
            RewardCallbackBody payload = new RewardCallbackBody(
                    deviceId,
                    adSpaceId,
                    adType,
                    codeId,
                    REWARD_USER_ID,
                    trackId,
                    extraData,
                    0,
                    Sha256Hasher.sha256Hex(signSource) // sign
            );
            // The payload is serialised to JSON with Gson and encrypted by the shared
            // AesCbcEncryptor instance before it is returned.
            return AesCbcEncryptor.Companion.getInstance().encrypt(new Gson().toJson(payload));
        }
        // Without the flag, the request's extraData is passed through unchanged, or an empty
        // string when it is missing.
        return adLoad != null && adLoad.getExtraData() != null ? adLoad.getExtraData() : "";
    }
}
