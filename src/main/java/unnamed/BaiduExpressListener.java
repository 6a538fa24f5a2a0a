/*
 * Relays Baidu express feed events into a BaiduFeedLoader. onNativeFail and onNoAd store an
 * AdError built from the SDK's code and message, then report false through the loader's callback.
 * Given a non-empty list, onNativeLoad replaces the loader's stored responses and clears its view
 * list. It then raises the loader's price to the highest parsed ECPM level: with levels "120" and
 * "80" on a loader at 0 the price becomes 120, and a null or empty level counts as 0. Finally it
 * gives each ad interaction, close and dislike listeners and calls render. A null or empty list is
 * treated as a failure.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import kotlin.Unit;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 百度 Express 模板信息流广告监听器
 * 处理百度模板信息流广告的各种生命周期事件
 */
public final class BaiduExpressListener implements BaiduNativeManager.ExpressAdListener {
    
    /**
     * Shared with every listener created in onNativeLoad, so errors, price and callbacks from all
     * of them land on this one loader.
     */
    public final BaiduFeedLoader adWrapper;   // 百度模板信息流广告包装器
    /**
     * Used only for the log calls.
     */
    public final LoadAd loadAd;               // 广告加载参数
    
    public BaiduExpressListener(BaiduFeedLoader adWrapper, LoadAd loadAd) {
        this.adWrapper = adWrapper;
        this.loadAd = loadAd;
    }

    /**
     * 落地页关闭事件
     */
    @Override
    public void onLpClosed() {
        // LP页面关闭事件（当前未实现特殊处理）
    }

    /**
     * 模板信息流加载失败回调
     * @param errorCode 错误码
     * @param msg 错误信息
     * @param ad 百度 ExpressResponse 对象
     */
    @Override
    public void onNativeFail(int errorCode, String msg, ExpressResponse ad) {
        // 记录失败日志
        AdUtils.logWarn(
                BaiduFeedLoader.getAdTag(adWrapper) + "___onNativeFail___" +
                        "code=" + errorCode + ",message=" + msg,
                this.loadAd
        );

        // 设置错误信息到广告包装器
        adWrapper.setError(new AdError(String.valueOf(errorCode), msg));

        // 通知加载失败
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                adWrapper.getLoadCallback();
        if (loadCallback != null) {
            // The error is set before the callback runs, so the receiver can read it when handed
            // false; the pair carries the loader itself.
            loadCallback.invoke(Pair.create(false, adWrapper));
        }
    }

    /**
     * 模板信息流加载成功回调
     * @param ads 广告列表
     */
    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
        // 记录加载成功日志
        AdUtils.logWarn(
                BaiduFeedLoader.getAdTag(adWrapper) + "___onNativeLoad___" +
                        "adCount=" + (ads != null ? ads.size() : null),
                loadAd
        );

        // 处理广告列表
        if (ads != null && !ads.isEmpty()) {
            // 清空之前的响应
            BaiduFeedLoader.getExpressResponses(adWrapper).clear();
            // 添加新的响应
            BaiduFeedLoader.getExpressResponses(adWrapper).addAll(ads);
            // 清空之前的广告视图
            adWrapper.getNativeAdViews().clear();

            // 遍历每条广告
            for (ExpressResponse ad : ads) {
                // 取最高价格
                adWrapper.setPrice(Math.max(adWrapper.getPrice(),
                        ad != null && !TextUtils.isEmpty(ad.getECPMLevel()) ?
                                Integer.parseInt(ad != null && ad.getECPMLevel() != null ? ad.getECPMLevel() : "0") : 0));

                // 设置交互监听器
                ad.setInteractionListener(new BaiduFeedInteractionListener(adWrapper, ad));

                // 设置关闭监听器
                ad.setAdCloseListener(new FeedCloseListener(adWrapper));

                // 设置不喜欢监听器
                ad.setAdDislikeListener(new BaiduDislikeListener(adWrapper, ad));

                // 开始渲染广告
                ad.render();
            }
        } else {
            // 广告列表为空，视为加载失败
            ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
            // Both lookups use the same enum entry; if that entry is missing, the code becomes the
            // string "null" and the message ends in "null".
            ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
            adWrapper.setError(
                    new AdError(
                            String.valueOf(
                                    codeEnum != null ? codeEnum.getCode() : null
                            ),
                            "onFeedloadFail___" +
                                    (contentEnum != null ? contentEnum.getContent() : null)
                    )
            );

            // 记录日志
            AdUtils.logWarn(
                    BaiduFeedLoader.getAdTag(adWrapper) + "___onNativeLoad___" +
                            "暂无广告填充",
                    loadAd
            );

            // 通知加载失败
            Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                    adWrapper.getLoadCallback();
            // An empty fill reports false like the other failure paths, with the error already set
            // just above.
            if (loadCallback != null) {
                loadCallback.invoke(Pair.create(false, adWrapper));
            }
        }
    }

    /**
     * 视频广告下载成功回调
     */
    @Override
    public void onVideoDownloadSuccess() {
        // 视频下载成功事件（当前未实现特殊处理）
    }

    /**
     * 视频广告下载失败回调
     */
    @Override
    public void onVideoDownloadFailed() {
        // 视频下载失败事件（当前未实现特殊处理）
    }

    /**
     * 无广告填充回调
     * @param errorCode 错误码
     * @param msg 错误信息
     * @param ad 百度 ExpressResponse 对象
     */
    @Override
    public void onNoAd(int errorCode, String msg, ExpressResponse ad) {
        // 记录无广告日志
        AdUtils.logWarn(
                BaiduFeedLoader.getAdTag(adWrapper) + "___onNoAd___" +
                        "code=" + errorCode + ",message=" + msg,
                loadAd
        );

        // 设置错误信息到广告包装器
        adWrapper.setError(new AdError(String.valueOf(errorCode), msg));

        // 通知加载失败
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                adWrapper.getLoadCallback();
        if (loadCallback != null) {
            // Same handling as onNativeFail; only the log label differs.
            loadCallback.invoke(Pair.create(false, adWrapper));
        }
    }
}
