/*
 * Adapts GDT splash callbacks for a GdtSplashAd owner. Load results go to the owner's load
 * callback as Pair(success, owner). On load, the price and the win flag are set first; on no ad,
 * an error is recorded and the win flag is cleared first. Click, dismiss and present events are
 * forwarded to the owner's AdSplashListener when one is set, while exposure and tick events are
 * only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class GdtSplashListener implements SplashADListener {
    public final GdtSplashAd owner;
    public final LoadAd loadAd;

    public GdtSplashListener(GdtSplashAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onADClicked() {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "__onADClicked", loadAd);
        AdSplashListener splashListener = owner.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public final void onADDismissed() {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "___onADDismissed", loadAd);
        AdSplashListener splashListener = owner.getSplashListener();
        if (splashListener != null) {
            // A dismissal is reported to the splash listener as onAdClose.
            splashListener.onAdClose();
        }
    }

    @Override
    public final void onADExposure() {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "__onADExposure", loadAd);
    }

    @Override
    public final void onADLoaded(long expireTimestamp) {
        // The price stays 0 unless one of the branches below sets it.
        int i = 0;
        LoadAd adLoad = owner.getAdLoad();
        // Binding type 3 falls back to the configured target price when no positive eCPM is reported
        if (adLoad != null && adLoad.getBindingType() == 3) {
            LiteAbstractAD splashAd = GdtSplashAd.getSplashAd(owner);
            // A null splash ad counts as eCPM 0 here; for example, eCPM 0 with a target price of
            // 500 gives a price of 500.
            if ((splashAd != null ? splashAd.getECPM() : 0) <= 0) {
                LoadAd adLoad2 = owner.getAdLoad();
                if (adLoad2 != null) {
                    i = adLoad2.getTargetPrice();
                }
            } else {
                LiteAbstractAD splashAd2 = GdtSplashAd.getSplashAd(owner);
                if (splashAd2 != null) {
                    i = splashAd2.getECPM();
                }
            }
        } else {
            LiteAbstractAD splashAd = GdtSplashAd.getSplashAd(owner);
            // Outside binding type 3 only a positive eCPM is used: eCPM 0 leaves the price at 0,
            // while eCPM 800 gives 800 in either branch.
            if ((splashAd != null ? splashAd.getECPM() : 0) > 0) {
                LiteAbstractAD splashAd2 = GdtSplashAd.getSplashAd(owner);
                if (splashAd2 != null) {
                    i = splashAd2.getECPM();
                }
            }
        }
        owner.setPrice(i);
        StringBuilder sb = new StringBuilder();
        sb.append(GdtSplashAd.getTag(owner)).append("__onADLoaded");
        // The price appears in the log only in debug mode.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), loadAd);
        // The win flag is already true by the time the load callback runs.
        GdtSplashAd.setWinFlag(owner, true);
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onADPresent() {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "__onADPresent", loadAd);
        AdSplashListener splashListener = owner.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public final void onADTick(long tick) {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "__onADTick__" + tick, loadAd);
    }

    @Override
    public final void onNoAD(AdError error) {
        AdUtils.logWarn(GdtSplashAd.getTag(owner) + "___onNoAD__errorCode=" + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + "__errorMsg=" + (error != null ? error.getErrorMsg() : null), loadAd);
        // A null error gives the code text null and a null message.
        owner.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null), error != null ? error.getErrorMsg() : null));
        // The win flag is cleared before the failure callback runs.
        GdtSplashAd.setWinFlag(owner, false);
        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
