/*
 * Rewarded-video loader for the Jalnotra SDK, built on BaseLoadAd. load must run first: it keeps
 * the Activity, records the LoadAd via setAdLoad, creates a VideoManager and starts loading. It
 * then sets the playback orientation from the Activity's configuration and attaches a
 * RewardVideoAdListenerAdapter. Bidding outcomes are forwarded to the manager as a win price or a
 * loss report. isReady and showAd delegate to the manager, and destroy2 only drops the reference.
 * The static getters give listeners access to the manager and tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import kotlin.Unit;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.VideoManager;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 快友（Jalnotra）激励视频广告加载器
 * <p>
 * 封装快友 SDK 的激励视频广告加载、展示和竞价功能
 * 继承自 BaseLoadAd，实现标准激励视频广告接口
 *
 * @see VideoManager 快友激励视频管理器
 * @see RewardVideoAdListenerAdapter 快友激励视频监听器适配器
 */
public final class JalnotraRewardVideo extends BaseLoadAd {

    /**
     * Set from the context passed to load; the cast throws ClassCastException if that context is
     * not an Activity.
     */
    @Nullable
    public Activity activity;
    // 快友激励视频管理器
    @Nullable
    public VideoManager videoManager;

    /**
     * 加载结果回调函数
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * 日志标签
     */
    @NotNull
    public String tag = "loadRewardVideo___AdView";

    public static final VideoManager getVideoManager(JalnotraRewardVideo rewardVideo) {
        return rewardVideo.videoManager;
    }

    public static final String getTag(JalnotraRewardVideo rewardVideo) {
        return rewardVideo.tag;
    }

    public JalnotraRewardVideo(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        this.loadCallback = mLoadCallBack;
    }

    /**
     * 加载快友激励视频广告
     *
     * @param context 应用上下文（需为 Activity）
     * @param loadAd  广告加载参数配置
     */
    public void load(Context context, LoadAd loadAd) {
        // 保存 Activity 引用
        this.activity = (Activity) context;

        // 调用父类方法设置广告加载参数
        setAdLoad(loadAd);

        // 创建快友激励视频管理器
        videoManager = AdManager.createVideoAd();

        // 配置并加载广告
        if (videoManager != null) {
            videoManager.loadVideoAd(activity, loadAd.getAppId(), loadAd.getCodeId());
        }

        // 获取屏幕方向
        int ori;
        // Falls back to portrait when the Activity, its resources or its configuration is null.
        Resources resources = activity != null ? activity.getResources() : null;
        Configuration mConfiguration = resources != null
                ? resources.getConfiguration()
                : null;
        if (mConfiguration != null) {
            ori = mConfiguration.orientation;
        } else {
            ori = Configuration.ORIENTATION_PORTRAIT;
        }

        // 设置视频播放方向：竖屏或横屏
        if (videoManager != null) {
            // The SDK receives 1 for portrait and 0 otherwise, so both landscape and undefined
            // orientation map to 0.
            videoManager.setVideoOrientation(ori == Configuration.ORIENTATION_PORTRAIT ? 1 : 0);
        }

        // 设置视频广告监听器
        if (videoManager != null) {
            videoManager.setVideoListener(new RewardVideoAdListenerAdapter(this, loadAd));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        LoadAd mAdLoad = binddingData.getMAdLoad();
        String code = mAdLoad != null && mAdLoad.getAdSource() != null
                ? mAdLoad.getAdSource().getCode()
                : null;

        // Maps the winning source's SdkEnum code to the platform name sent to Jalnotra. CSJ and
        // GroMore give "csj", KS and SigMob give "ks", and an unmatched or null code gives
        // "other".
        String platform = "other";
        if (TextUtils.equals(code, SdkEnum.TYPE_CSJ.getCode()) || TextUtils.equals(code,
                SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            platform = "csj";
        } else if (TextUtils.equals(code, SdkEnum.TYPE_GDT.getCode())) {
            platform = "gdt";
        } else if (TextUtils.equals(code, SdkEnum.TYPE_KS.getCode()) || TextUtils.equals(code,
                SdkEnum.TYPE_SigMob.getCode())) {
            platform = "ks";
        } else if (TextUtils.equals(code, SdkEnum.TYPE_BD.getCode())) {
            platform = "bd";
        }
        // The loss is reported with the price from resolvePrice and the fixed reason code "1007".
        AdLossInfo mKyLossInfo = new AdLossInfo(
                resolvePrice(binddingData), "1007", platform);

        if (videoManager != null) {
            videoManager.notifyLossReason(mKyLossInfo);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData bestLoseData, BinddingData binddingData) {
        if (videoManager != null) {
            // The win price is the one resolvePrice derives from this ad's own bidding data.
            videoManager.notifyWinPrice(resolvePrice(binddingData));
        }
    }

    @Override
    public boolean isReady() {

        // Logs the SDK's readiness, or null when there is no manager; the method returns false
        // without a manager.
        AdUtils.logWarn(tag + "___isReady=" + (videoManager != null ?
                videoManager.isReady() :
                null), getAdLoad());
        // 检查广告是否准备就绪
        return videoManager != null && videoManager != null ? videoManager.isReady() : false;
    }

    @Override
    public void showAd() {
        // 在当前 Activity 中播放视频广告
        if (videoManager != null) {
            // Nothing is played if load was never called or destroy2 has cleared the manager.
            videoManager.playVideo(getActivity());
        }
    }

    @Override
    public void destroy2() {
        // Only the reference is dropped; afterwards isReady returns false, and showAd and the
        // bidding notices do nothing.
        videoManager = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
