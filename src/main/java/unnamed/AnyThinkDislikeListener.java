/*
 * Handles the close-button click on a TopOn native ad. After logging, it tells the wrapper's feed
 * listener about the close, then destroys the wrapped native ad and empties its view container.
 * Each of these steps is skipped when its target is null.
 */
package unnamed;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

/**
 * TopOn 信息流广告不喜欢监听器
 * 处理关闭按钮点击：通知关闭、销毁广告并清空容器
 */
public final class AnyThinkDislikeListener extends ATNativeDislikeListener {

    public final TopOnFeedAd nativeAdWrapper;   // TopOn 信息流广告包装器


    public AnyThinkDislikeListener(TopOnFeedAd nativeAdWrapper) {
        super();
        this.nativeAdWrapper = nativeAdWrapper;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
        // 记录关闭按钮点击日志
        AdUtils.logWarn(
                TopOnFeedAd.getLoadFeedTag(nativeAdWrapper) + "___onAdCloseButtonClick:___" + entity,
                null
        );

        // 通知广告关闭
        AdFeedListener feedListener = nativeAdWrapper.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(nativeAdView);
        }

        // Teardown runs after the close notification, so the listener receives the ad view before
        // the ad is destroyed and its container emptied.
        NativeAd nativeAd = TopOnFeedAd.getNativeAd(nativeAdWrapper);
        if (nativeAd != null) {
            nativeAd.destory();
        }
        ViewGroup nativeView = TopOnFeedAd.getNativeView(nativeAdWrapper);
        if (nativeView != null) {
            nativeView.removeAllViews();
        }
    }


}
