/*
 * Splash loader for the UBiX SDK, built on BaseLoadAd. load keeps the Activity, records the LoadAd
 * and creates a splash manager. It then registers a UbixSplashLoadListener with the code id, sets
 * a 5000 ms skip time and calls loadAd. Bidding results go to the manager as a win notice, or as a
 * loss notice carrying a reason, the winner's price and its platform name. showAd places the
 * splash into BaseLoadAd's container, and destroy2 destroys the manager and clears the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.splash.UBiXSplashManager;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ubix 开屏广告加载器
 * <p>
 * 封装 Ubix SDK 的开屏广告加载、展示和竞价功能
 * 继承自 BaseLoadAd，实现标准开屏广告接口
 *
 * @see UBiXSplashManager    Ubix 开屏广告管理器
 * @see UbixSplashLoadListener    开屏广告加载监听器包装器
 */
public final class UbixSplashAd extends BaseLoadAd {

    /**
     * 加载结果回调函数
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * 日志标签
     */
    @NotNull
    public String tag = "loadSplash___UBiX";

    // Ubix 开屏广告管理器
    @Nullable
    public UBiXSplashManager splashManager;
    /**
     * Set by casting the load context; a context that is not an Activity throws ClassCastException
     * there.
     */
    @Nullable
    public Activity activity;

    public static final UBiXSplashManager getSplashManager(UbixSplashAd splashAd) {
        return splashAd.splashManager;
    }

    public static final String getTag(UbixSplashAd splashAd) {
        return splashAd.tag;
    }

    public UbixSplashAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        this.loadCallback = mLoadCallBack;
    }

    /**
     * 加载 Ubix 开屏广告
     *
     * @param context 应用上下文（需为 Activity）
     * @param loadAd  广告加载参数配置
     */
    public void load(Context context, LoadAd loadAd) {
        // 保存 Activity 引用
        this.activity = (Activity) context;

        // 调用父类方法设置广告加载参数
        setAdLoad(loadAd);

        // 创建 Ubix 开屏广告管理器
        splashManager = UBiXAdManager.createSpreadAd();

        // 配置并加载广告
        if (splashManager != null) {
            // The listener receives both this wrapper and loadAd, so it can report results and log
            // against the request.
            splashManager.loadSplashAd(activity, loadAd.getCodeId(), new UbixSplashLoadListener(this, loadAd));
        }

        // 设置跳过时间（5 秒）
        if (splashManager != null) {
            // The skip time is in milliseconds and is set before the final loadAd call.
            splashManager.setSkipTime(5000);
        }

        // 加载开屏广告
        if (splashManager != null) {
            splashManager.loadAd();
        }

    }

    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        // 创建 Ubix 竞价失败信息
        UBiXAdLossInfo lossInfo = new UBiXAdLossInfo();
        // The reason is fixed: every loss reports reason 103, with the winner's price.
        lossInfo.lossReason = "103";
        lossInfo.winPrice = BaseLoadAd.resolvePrice(binddingData);

        // 设置竞争失败平台
        LoadAd mAdLoad = binddingData.getMAdLoad();
        String code = mAdLoad != null && mAdLoad.getAdSource() != null
                ? mAdLoad.getAdSource().getCode()
                : null;

        // Maps the winner's SdkEnum code to a UBiX platform name. CSJ and GroMore get separate
        // names and TianXuanDK maps to "UBiX"; SigMob, or any unmatched or null code, falls to
        // "other".
        String platform = "other";
        if (android.text.TextUtils.equals(code, SdkEnum.TYPE_CSJ.getCode())) {
            platform = "chuanshanjia";
        } else if (android.text.TextUtils.equals(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            platform = "gromore";
        } else if (android.text.TextUtils.equals(code, SdkEnum.TYPE_GDT.getCode())) {
            platform = "youlianghui";
        } else if (android.text.TextUtils.equals(code, SdkEnum.TYPE_BD.getCode())) {
            platform = "baiqingteng";
        } else if (android.text.TextUtils.equals(code, SdkEnum.TYPE_KS.getCode())) {
            platform = "kuaishou";
        } else if (android.text.TextUtils.equals(code, SdkEnum.TYPE_TianXuanDK.getCode())) {
            platform = "UBiX";
        }
        lossInfo.winPlatform = platform;

        // 通知Ubix SDK竞价失败
        if (splashManager != null) {
            splashManager.lossNotice(lossInfo);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData bestLoseData, BinddingData binddingData) {
        // 通知Ubix SDK竞价成功和胜出价格
        if (splashManager != null) {
            // The win price comes from resolvePrice on this ad's own bidding data.
            splashManager.winNotice(resolvePrice(binddingData));
        }
    }

    @Override
    public boolean isReady() {

        // Logs isValid, or null when there is no manager; the method returns false without a
        // manager.
        AdUtils.logWarn(tag + "___isReady=" + (splashManager != null ?
                splashManager.isValid() :
                null), getAdLoad());
        // 检查广告是否准备就绪
        return splashManager != null ? splashManager.isValid() : false && splashManager != null;
    }

    @Override
    public void showAd() {
        // 在容器中显示开屏广告
        ViewGroup container = getContainer();
        // Nothing is shown when BaseLoadAd has no container or the manager is absent.
        if (container != null) {
            if (splashManager != null) {
                splashManager.showAd(container);
            }
        }
    }

    @Override
    public void destroy2() {
        if (splashManager != null) {
            splashManager.destroy();
        }
        // Cleared after destroy, so later isReady, showAd and bidding calls become no-ops.
        splashManager = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
