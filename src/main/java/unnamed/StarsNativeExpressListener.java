/*
 * Drives the SaNativeExpressAd wrapper through the Stars express feed lifecycle. On success it
 * clears the wrapper's view list, adds the ad's ECPM to the price and creates a FrameLayout
 * container for the SDK ad. It then shows the ad, records the container with its ECPM as a
 * NativeAdView and reports true. Load or render failure reports false. Exposure, click and close
 * are forwarded to the feed listener with the same container, so those events depend on
 * onAdSucceed having run first.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;

import kotlin.Unit;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdNativeExpress;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

/**
 * Stars SDK 模板信息流广告加载监听器
 * 处理模板信息流广告的加载回调
 */
public final class StarsNativeExpressListener implements SAAdNativeExpress.SANativeExpressListener {
    
    public final SaNativeExpressAd feedAd;    // Stars 模板信息流广告包装器
    public final LoadAd loadAd;               // 广告加载参数
    /**
     * Used only to construct the FrameLayout container in onAdSucceed.
     */
    public final Context context;             // 应用上下文
    
    public StarsNativeExpressListener(SaNativeExpressAd feedAd,
                                      LoadAd loadAd, Context context) {
        this.feedAd = feedAd;
        this.loadAd = loadAd;
        this.context = context;
    }

    /**
     * 广告加载成功回调
     */
    @Override
    public void onAdSucceed() {
        // 记录加载成功日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdSucceed",
                loadAd);

        // 清空之前的广告视图
        feedAd.getNativeAdViews().clear();

        // 累加广告价格
        feedAd.setPrice(feedAd.getPrice() + (SaNativeExpressAd.getExpressAd(feedAd) != null ?
                SaNativeExpressAd.getExpressAd(feedAd).getECPM() : 0));

        // 创建广告容器 ViewGroup
        FrameLayout container = new FrameLayout(context);
        // Stored on the wrapper before it is given to the SDK, so the view list and the later
        // exposure, click and close events all refer to this same container.
        SaNativeExpressAd.setAdContainer(feedAd, container);

        // 设置广告播放容器
        if (SaNativeExpressAd.getExpressAd(feedAd) != null) {
            SaNativeExpressAd.getExpressAd(feedAd).setAdContainer(SaNativeExpressAd.getAdContainer(feedAd));
        }

        // 展示广告
        if (SaNativeExpressAd.getExpressAd(feedAd) != null) {
            // The container is set on the SDK ad before show is called, so the ad has somewhere to
            // draw into.
            SaNativeExpressAd.getExpressAd(feedAd).show();
        }

        // 添加到广告视图列表
        feedAd.getNativeAdViews().add(
                new NativeAdView(SaNativeExpressAd.getAdContainer(feedAd),
                        SaNativeExpressAd.getExpressAd(feedAd) != null ?
                                SaNativeExpressAd.getExpressAd(feedAd).getECPM() :
                                0)
        );

        // 通知加载成功
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                feedAd.getLoadCallback();
        // The ECPM is added to the existing price: a wrapper starting at 0 with an ECPM of 150
        // ends at 150, the same value stored in the NativeAdView.
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(true, feedAd));
        }
    }

    /**
     * 广告加载失败回调
     * @param starsError 错误信息
     */
    @Override
    public void onAdFailed(StarsAdError starsError) {
        // 记录失败日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdFailed___" +
                        "code=" + (starsError != null ? starsError.getCode() : null) + "," +
                        "message=" + (starsError != null ? starsError.getMsg() : null),
                loadAd);

        // 设置错误信息
        feedAd.setError(
                new AdError(
                        String.valueOf(starsError != null ? starsError.getCode() : null),
                        starsError != null ? starsError.getMsg() : null
                )
        );

        // 通知加载失败
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                feedAd.getLoadCallback();
        // The error is stored before false is reported; a null starsError gives the code "null"
        // and a null message.
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, feedAd));
        }
    }

    /**
     * 广告渲染失败回调
     */
    @Override
    public void onAdRenderFailed() {
        // 记录渲染失败日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdRenderFailed",
                loadAd
        );

        // 添加空的广告视图
        feedAd.getNativeAdViews().add(
                new NativeAdView()
        );

        // 通知加载失败
        Function1<Pair<Boolean, BaseLoadAd>, Unit> loadCallback =
                feedAd.getLoadCallback();
        // Unlike onAdFailed, no error is set here; a NativeAdView built with no arguments is added
        // to the list before false is reported.
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, feedAd));
        }
    }

    /**
     * 广告渲染成功回调
     */
    @Override
    public void onAdRenderSuccess() {
        // 记录渲染成功日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdRenderSuccess",
                loadAd
        );
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onAdExposure() {
        // 记录曝光日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdExposure",
                loadAd);

        // 通知广告展示
        AdFeedListener feedListener = feedAd.getFeedListener();
        if (feedListener != null) {
            // Passes the container created in onAdSucceed, which is null if that event never ran.
            feedListener.onADShow(SaNativeExpressAd.getAdContainer(feedAd));
        }
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked() {
        // 记录点击日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdClicked",
                loadAd);

        // 通知广告点击
        AdFeedListener feedListener = feedAd.getFeedListener();
        if (feedListener != null) {
            // Same container as in exposure, so the click can be matched to the view that was
            // shown.
            feedListener.onClick(SaNativeExpressAd.getAdContainer(feedAd));
        }
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onAdClose() {
        // 记录关闭日志
        AdUtils.logWarn(
                SaNativeExpressAd.getTag(feedAd) + "___onAdClose",
                loadAd
        );

        // 通知广告关闭
        AdFeedListener feedListener = feedAd.getFeedListener();
        if (feedListener != null) {
            // Close also passes the shared container, so the listener can identify which view to
            // remove.
            feedListener.onAdClose(SaNativeExpressAd.getAdContainer(feedAd));
        }
    }
}
