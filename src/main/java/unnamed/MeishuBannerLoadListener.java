/*
 * Bridges Meishu banner load events into the MsBannerAd wrapper. onLoadSuccess only stores the
 * returned banner and its price. The success callback waits for onRenderSuccess, which also
 * attaches a BannerInteractionListener, so the loader hears true only once the banner has
 * rendered. onLoadFail records an AdError on the wrapper and reports false through the load
 * callback. onAdFail instead reports to the banner listener's onShowFail and leaves the load
 * callback untouched.
 */
package unnamed;

import android.util.Pair;

import kotlin.Unit;

import com.meishu.sdk.core.ad.banner.BannerAdLoadListener;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.utils.AdError;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * Meishu Banner 加载监听器
 * 处理 Meishu Banner 广告的加载回调
 */
public final class MeishuBannerLoadListener implements BannerAdLoadListener {

    /**
     * Receives the error, price and banner object from these events, and supplies both callbacks.
     */
    public final MsBannerAd bannerWrapper;    // Meishu Banner 广告包装器
    public final LoadAd loadAd;               // 广告加载参数

    public MeishuBannerLoadListener(MsBannerAd bannerWrapper,
                                    LoadAd loadAd) {
        this.bannerWrapper = bannerWrapper;
        this.loadAd = loadAd;
    }

    /**
     * 广告加载失败回调
     *
     * @param iBannerAd Meishu Banner 广告接口
     * @param adError   Meishu AdError 对象
     * @param extra     附加参数
     */
    @Override
    public void onAdFail(Object iBannerAd, AdError adError, int extra) {
        // 记录加载失败日志
        AdUtils.logWarn(
                MsBannerAd.getTag(bannerWrapper) + "___onAdFail___" +
                        "code=" + (adError != null ? adError.getCode() : null) + "," +
                        "msg=" + (adError != null ? adError.getMessage() : null),
                loadAd);

        // 通知广告显示失败
        AdBannerListener bannerListener = bannerWrapper.getBannerListener();
        if (bannerListener != null) {
            // The message repeats the logged text, with "null" in place of the code and message
            // when adError is null.
            bannerListener.onShowFail(
                    MsBannerAd.getTag(bannerWrapper) + "___onAdFail___" +
                            "code=" + (adError != null ? adError.getCode() : null) + "," +
                            "msg=" + (adError != null ? adError.getMessage() : null)
            );
        }
    }

    /**
     * 加载失败回调
     *
     * @param adError Meishu AdError 对象
     */
    @Override
    public void onLoadFail(AdError adError) {
        // 记录加载失败日志
        AdUtils.logWarn(
                MsBannerAd.getTag(bannerWrapper) + "___onLoadFail___" +
                        "code=" + (adError != null ? adError.getCode() : null) + "," +
                        "msg=" + (adError != null ? adError.getMessage() : null),
                loadAd);

        // 设置错误信息到广告包装器
        bannerWrapper.setError(
                new com.teltalor.sdk.loadAd.model.AdError(
                        String.valueOf(adError != null ? adError.getCode() : null),
                        adError != null ? adError.getMessage() : null
                )
        );

        // 通知加载失败
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                bannerWrapper.getLoadCallback();
        // The error is set before the callback so the receiver can read it when handed false; a
        // null adError yields the code "null" and a null message.
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, bannerWrapper));
        }
    }

    /**
     * 加载成功回调
     *
     * @param iBannerAd Meishu Banner 广告接口
     */
    @Override
    public void onLoadSuccess(Object iBannerAd) {
        // 记录加载成功日志
        AdUtils.logWarn(
                MsBannerAd.getTag(bannerWrapper) + "___onLoadSuccess",
                loadAd);

        // 设置 Banner 广告对象
        MsBannerAd.setBannerAd(bannerWrapper, (IBannerAd) iBannerAd);

        // 获取广告价格
        bannerWrapper.setPrice(
                (MsBannerAd.getBannerAd(bannerWrapper) != null &&
                        MsBannerAd.getBannerAd(bannerWrapper).getData() != null ?
                        MsBannerAd.getBannerAd(bannerWrapper).getData().getPrice() :
                        0)
        );
    }

    /**
     * 渲染成功回调
     *
     * @param iBannerAd Meishu Banner 广告接口
     */
    @Override
    public void onRenderSuccess(Object iBannerAd) {
        // 记录渲染成功日志
        AdUtils.logWarn(
                MsBannerAd.getTag(bannerWrapper) + "___onRenderSuccess",
                loadAd);

        // 设置广告交互监听器
        if (MsBannerAd.getBannerAd(bannerWrapper) != null) {
            // Relies on onLoadSuccess having stored the banner; if it did not, no interaction
            // listener is attached, but success is still reported below.
            MsBannerAd.getBannerAd(bannerWrapper)
                    .setInteractionListener(
                            new BannerInteractionListener(bannerWrapper, loadAd)
                    );
        }

        // 通知加载成功
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                bannerWrapper.getLoadCallback();
        // Success is reported here rather than on load, so callers only get a rendered banner. By
        // now the wrapper already holds the price set in onLoadSuccess, which is 0 when the banner
        // or its data is null.
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(true, bannerWrapper));
        }
    }
}
