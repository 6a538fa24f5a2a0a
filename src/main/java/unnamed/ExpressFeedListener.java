/*
 * Receives render and interaction results for one TTNativeExpressAd and passes them to its
 * NativeDrawAdLoader. Clicks and shows go to the loader's AdDrawListener when one is set. Each
 * render outcome appends one NativeAdView to the loader's list and then calls checkAdViews with
 * the loader's express ads, so the list grows by one for every rendered ad, whether rendering
 * succeeded or failed.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.NativeAdView;

/**
 * 横幅 信息流渲染监听
 */
public final class ExpressFeedListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final TTNativeExpressAd expressAd;
    public final NativeDrawAdLoader owner;

    public ExpressFeedListener(NativeDrawAdLoader owner, TTNativeExpressAd expressAd) {
        this.owner = owner;
        this.expressAd = expressAd;
    }


    @Override
    public void onAdClicked(View view, int type) {
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }

    }

    @Override
    public void onAdShow(View view, int type) {
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(owner) + "___onRenderFail___code=" + code + ",message=" + msg, owner.getAdLoad());
        //保存渲染失败数量
        owner.getNativeAdViews().add(new NativeAdView());

        NativeDrawAdLoader.checkAdViews(owner, NativeDrawAdLoader.getExpressAds(owner));
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        AdUtils.logWarn(NativeDrawAdLoader.getTag(owner) + "___onRenderSuccess", owner.getAdLoad());
        // The stored view comes from the wrapped expressAd rather than the view argument, and it
        // is paired with createView 0.
        Integer createView = 0;

        owner.getNativeAdViews().add(new NativeAdView(expressAd.getExpressAdView(), createView));

        NativeDrawAdLoader.checkAdViews(owner, NativeDrawAdLoader.getExpressAds(owner));
    }
}
