/*
 * Bridges the Domob reward-video SDK's load and render callbacks to a DomobRewardVideoLoader. A
 * load success only stores the template ad, records its bid price and starts rendering. The
 * loader's load callback hears the result later: TRUE from onRenderSuccess, or FALSE from
 * onLoadFail or onRenderFail. Each failure first stores an AdError on the loader, so whoever
 * receives the FALSE pair can read it. After a successful render, a RewardAdCallback is attached
 * to the same template ad to handle playback events.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.domob.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class DomobRewardAdListener implements DMRewardAdListener {
    public final DomobRewardVideoLoader domobRewardVideoLoader;
    /**
     * The loader receives all state and results. The LoadAd is used only for logging and is handed
     * on to RewardAdCallback.
     */
    public final LoadAd loadAd;

    public DomobRewardAdListener(DomobRewardVideoLoader domobRewardVideoLoader, LoadAd loadAd) {
        this.domobRewardVideoLoader = domobRewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override // com.domob.sdk.platform.interfaces.ad.DMRewardAdListener
    public final void onLoadFail(int code, String message) {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(domobRewardVideoLoader) + "___onLoadFail___code=" + code + ",message=" + message, loadAd);
        // The SDK's integer code becomes the AdError code as a string, e.g. 40001 becomes "40001".
        domobRewardVideoLoader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = domobRewardVideoLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.FALSE, domobRewardVideoLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.domob.sdk.platform.interfaces.ad.DMRewardAdListener
    public final void onLoadSuccess(DMTemplateAd dMTemplateAd) {
        DomobRewardVideoLoader.setTemplateAd(domobRewardVideoLoader, dMTemplateAd);
        DMTemplateAd loadedAd = DomobRewardVideoLoader.getTemplateAd(domobRewardVideoLoader);
        // A null template ad gives price 0. Otherwise the long bid price is narrowed to int.
        domobRewardVideoLoader.setPrice((int) (loadedAd != null ? loadedAd.getBidPrice() : 0L));
        DMTemplateAd templateAd = DomobRewardVideoLoader.getTemplateAd(domobRewardVideoLoader);
        if (templateAd != null) {
            // Rendering starts here instead of success being reported, so the load callback waits
            // for onRenderSuccess or onRenderFail.
            templateAd.startRender();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(DomobRewardVideoLoader.getAdTag(domobRewardVideoLoader));
        sb.append("___onLoadSuccess");
        AdConfig2.INSTANCE.getClass();
        // The price is appended to the log only in debug mode, e.g. tag +
        // "___onLoadSuccess250___".
        sb.append(AdConfig2.getDebugMode() ? "" + domobRewardVideoLoader.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), loadAd);
    }

    @Override // com.domob.sdk.platform.interfaces.ad.DMRewardAdListener
    public final void onRenderFail(int code, String message) {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(domobRewardVideoLoader) + "___onRenderFail___code=" + code + ",message=" + message, loadAd);
        AdRewardVideoListener rewardListener = domobRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            // A render failure is reported twice, in this order: first to the reward listener as a
            // show failure, then to the load callback as FALSE.
            rewardListener.onShowFail("onRenderFail___code=" + code + ",message=" + message);
        }
        domobRewardVideoLoader.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = domobRewardVideoLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(Boolean.FALSE, domobRewardVideoLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.domob.sdk.platform.interfaces.ad.DMRewardAdListener
    public final void onRenderSuccess(DMTemplateAd dMTemplateAd) {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(domobRewardVideoLoader) + "___onRenderSuccess", loadAd);
        Function1 loadCallback = domobRewardVideoLoader.getLoadCallback();
        if (loadCallback != null) {
            // Success is sent to the load callback before the reward callback is attached.
            Pair result = Pair.create(Boolean.TRUE, domobRewardVideoLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
        DMTemplateAd templateAd = DomobRewardVideoLoader.getTemplateAd(domobRewardVideoLoader);
        if (templateAd != null) {
            // Attached only when onLoadSuccess stored a template ad.
            templateAd.setRewardAdListener(new RewardAdCallback(domobRewardVideoLoader, loadAd));
        }
    }
}
