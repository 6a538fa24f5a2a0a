/*
 * Handles a TemplateAd's load result from AdDataModel. A loaded response is stored on the ad, and
 * self-rendered responses are rejected with 70007. A valid template response of creative type 0
 * sets the display timing, checks the container, and starts an ImageCache whose completion calls
 * onReadyToShow. The loaded notification is posted to the ad's handler and the ad is added to
 * AdUnshownLruCache, while readiness is reported separately.
 */
package com.zenvero.advista.mob.ad;

import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdErrorCodes;
import cn.evvitra.ad.inland.util.AdInfo;
import cn.evvitra.ad.inland.util.ImageCache;

import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.log.AdDebugLog;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.sdk.AdLoadParams;

/**
 * 模板广告的加载回调
 */
public class TemplateAdLoadListener implements AdDataModel.AdRequestCallback {

    public final TemplateAd templateAd;

    public TemplateAdLoadListener(TemplateAd templateAd) {
        this.templateAd = templateAd;
    }

    @Override
    public final void onAdLoaded(AdInfo adResponse) {
        try {
            // A destroyed ad or a null response is dropped without any callback.
            if (templateAd.isDestroyed || adResponse == null) {
                return;
            }
            templateAd.bidResponse = adResponse;

            // requestId is replaced by whatever pickRequestId chooses from the old id, the
            // response and the model.
            templateAd.requestId = AdDataModel.pickRequestId(
                    templateAd.requestId,
                    adResponse,
                    templateAd.adDataModel,
                    templateAd.logProxy
            );

            // 检查广告的渲染类型是否是自渲染
            if (adResponse.getRenderType() == AdsTemplate.RenderType.SELF.value) {
                // Rejected before any timing is recorded. bidResponse stays set to this response.
                templateAd.notifyLoadError(70007,
                        AdErrorCodes.messages.get(70007));
                Logger2.report(templateAd.logProxy.context, 6, 3, 2, "");
                return;
            }

            // Responses that are not creative type 0 with a valid template skip this block but
            // still get the loaded notification and cache entry below.
            if (adResponse.getCreativeType() == 0 && AdDataUtil.isTemplateValid(adResponse.material)) {
                templateAd.lastShowTime = System.currentTimeMillis();
                templateAd.showIntervalMillis = AdDataUtil.getAdExpireTimeout(adResponse.material);
                templateAd.logProxy.recordResponse(adResponse);

                if (!templateAd.isAvailable()) {
                    AdDebugLog.log("loadAd: container size invalid");
                    // 广告容器尺寸无效
                    templateAd.notifyLoadError(70004,
                            AdErrorCodes.messages.get(70004));
                    return;
                }

                // ImageCache gets onReadyToShow as its completion callback. muted is copied from
                // loadParams and is false when there are none.
                templateAd.viewCallback = new ImageCache(
                        templateAd.logProxy.context,
                        adResponse,
                        this::onReadyToShow
                );
                ImageCache viewCallback = templateAd.viewCallback;
                AdLoadParams loadParams = templateAd.loadParams;
                boolean muted = loadParams != null && loadParams.isMute;
                // 仅在未开始前设置静音
                if (!viewCallback.started) {
                    viewCallback.muted = muted;
                }
                templateAd.viewCallback.start();
            }

            // 通知广告加载成功
            if (!templateAd.isDestroyed && templateAd.listener != null) {
                Runnable runnable = () -> templateAd.notifyLoaded();
                if (!templateAd.isDestroyed && templateAd.handler != null) {
                    templateAd.handler.post(runnable);
                }
                // For non-template responses showIntervalMillis keeps whatever value the ad
                // already had.
                AdUnshownLruCache.instance.put(new AdUnshownLruCache.Entry(templateAd), templateAd.showIntervalMillis);
            }
        } catch (Throwable t) {
            Logger2.error("TemplateAd", t);
        }
    }

    /**
     * 素材就绪，通知用户广告资源已准备好
     */
    public final void onReadyToShow() {
        // isReady turns repeat calls into no-ops, so notifyResourceReady is posted at most once
        // while the flag stays set.
        if (!templateAd.isReady && !templateAd.isDestroyed) {
            templateAd.isReady = true;
            if (templateAd.listener != null) {
                Runnable runnable = () -> templateAd.notifyResourceReady();
                if (!templateAd.isDestroyed && templateAd.handler != null) {
                    templateAd.handler.post(runnable);
                }
            }
        }
    }

    @Override
    public final void onAdError(int i, String s) {
    }
}
