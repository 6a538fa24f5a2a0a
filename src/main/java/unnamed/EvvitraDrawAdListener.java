/*
 * Adapts Evvitra draw-ad events to a DrawAdWrapper owner. A successful load only records the price
 * and reports it back to the SDK as the winning price. The load callback gets true only when
 * rendering succeeds, and then the rendered view becomes the owner's single NativeAdView. It gets
 * false on a load or render failure, after an AdError is set on the owner. Click, exposure and
 * show-failure events go to the owner's AdDrawListener, which is looked up on each call.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawAd;
import cn.evvitra.ad.inland.core.draw.EvvitraDrawListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import kotlin.jvm.functions.Function1;

public final class EvvitraDrawAdListener implements EvvitraDrawListener {

    public final LoadAd loadAd;
    public final DrawAdWrapper owner;

    public EvvitraDrawAdListener(DrawAdWrapper owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdClick", loadAd);
        // With no draw listener set, the click is only logged.
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override
    public void onAdExposure() {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdExposure", loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override
    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
        // A null error is still logged and stored: the boxed null code becomes the text "null"
        // through String.valueOf, and the message stays null.
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdLoadFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), loadAd);
        owner.setError(new AdError(String.valueOf(evvitraAdError != null ? evvitraAdError.code : null), evvitraAdError != null ? evvitraAdError.desc : null));
        // The error is set before the callback fires so the consumer can read it from the owner.
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdLoadSuccess(double d) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdLoadSuccess", loadAd);
        // Replaces the existing price, and d is truncated. For example, 12.9 gives 12.
        owner.setPrice((int) d);
        // The ad is read from the owner, so nothing is reported when the owner holds no ad.
        EvvitraDrawAd drawAd = DrawAdWrapper.getDrawAd(owner);
        if (drawAd != null) {
            // The same unrounded d is sent back to the SDK as the win price with
            // EvvitraBidderSource.OtherReason, right after loading and before any render outcome
            // is known.
            drawAd.notifyWinPrice(d, EvvitraBidderSource.OtherReason);
        }
    }

    @Override
    public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdRenderFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), loadAd);
        // A render failure is handled like a load failure, which is why the callback still
        // receives false.
        owner.setError(new AdError(String.valueOf(evvitraAdError != null ? evvitraAdError.code : null), evvitraAdError != null ? evvitraAdError.desc : null));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdRenderSuccess(View view) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdRenderSuccess", loadAd);
        // Clearing the list first keeps exactly one view in it, even if render success arrives
        // more than once.
        owner.getNativeAdViews().clear();
        // The view carries whatever price the owner holds now, which is the truncated load price
        // once onAdLoadSuccess has run.
        owner.getNativeAdViews().add(new NativeAdView(view, owner.getPrice()));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdShowFailure(EvvitraAdError evvitraAdError) {
        AdUtils.logWarn(DrawAdWrapper.getLoadTag(owner) + "___onAdShowFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null), loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            // A show failure reaches only the draw listener; the load callback and the stored
            // error are left alone.
            drawListener.onShowFail("onAdShowFailure___code=" + (evvitraAdError != null ? evvitraAdError.code : null) + ",message=" + (evvitraAdError != null ? evvitraAdError.desc : null));
        }
    }
}
