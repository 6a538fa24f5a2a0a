package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * 开屏广告加载回调
 */
public final class SpreadAdLoadCallback implements SpreadLoadListener {

    public final FunLinkSplashAdapter spreadAdapter;
    public final LoadAd loadAd;

    public SpreadAdLoadCallback(FunLinkSplashAdapter spreadAdapter, LoadAd loadAd) {
        this.spreadAdapter = spreadAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public void onADLoaded(SpreadAd spreadAd) {
        if (spreadAd != null) {
            // The ad and its eCPM are stored before the callback fires, so the receiver of the
            // pair can read both.
            FunLinkSplashAdapter.setSpreadAd(spreadAdapter, spreadAd);
            spreadAdapter.setPrice(spreadAd.getEcpm());
            // The cpm appears in the log only in debug mode.
            AdUtils.logWarn(FunLinkSplashAdapter.getTag(spreadAdapter) + "___onADLoaded" + (AdConfig.getDebugMode() ?
                    "___cpm=" + spreadAdapter.getPrice() + "___" : ""), loadAd);
            Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = spreadAdapter.getLoadCallback();
            if (callback != null) {
                Pair<Boolean, BaseLoadAd> resultPair = Pair.create(true, spreadAdapter);
                Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
                callback.invoke(resultPair);
            }
        } else {
            // A null ad counts as a failed load. setError runs before the false callback, so the
            // error is there when the callback reads it. Either branch invokes the callback once.
            AdUtils.logWarn(FunLinkSplashAdapter.getTag(spreadAdapter) + "___onADLoaded___广告请求失败", loadAd);
            spreadAdapter.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
            Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = spreadAdapter.getLoadCallback();
            if (callback != null) {
                Pair<Boolean, BaseLoadAd> resultPair = Pair.create(false, spreadAdapter);
                Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
                callback.invoke(resultPair);
            }
        }

    }
}
