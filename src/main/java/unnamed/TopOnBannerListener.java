/*
 * Handles ATBannerView events for a TopOnBannerAd. A load success stores the top ad's eCPM in RMB
 * cents as the adapter price and reports success through the adapter's load callback. A failure
 * stores the SDK's code and description as an AdError and reports failure. Click, show and close
 * go to the adapter's AdBannerListener when one is set, while auto-refresh success and failure are
 * only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class TopOnBannerListener implements ATBannerListener {
    public final TopOnBannerAd adapter;
    public final LoadAd loadAd;

    @Override
    public void onBannerLoaded() {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerLoaded", this.loadAd);
        ATBannerView bannerView = TopOnBannerAd.getBannerView(this.adapter);
        if (bannerView != null) {
            // The price is set only when the banner view and its status are present; otherwise the
            // adapter keeps its earlier price.
            ATAdStatusInfo checkAdStatus = bannerView.checkAdStatus();
            if (checkAdStatus != null) {
                BaseLoadAd baseAd = this.adapter;
                ATAdInfo topAdInfo = checkAdStatus.getATTopAdInfo();
                // The eCPM in RMB cents is truncated to int, so 123.9 becomes 123. With no top ad
                // info, the price is set to 0.
                baseAd.setPrice((topAdInfo != null ? (Number) Double.valueOf(topAdInfo.getEcpm(ATAdConst.CURRENCY.RMB_CENT)) : Integer.valueOf(0)).intValue());
            }
        }
        // Success is reported even when no price could be read.
        Function1 callback = this.adapter.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public void onBannerFailed(@Nullable AdError adError) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerFailed___code=" + (adError != null ? adError.getCode() : null) + ",msg=" + (adError != null ? adError.getDesc() : null), this.loadAd);
        // The AdError built here is the adapter's own model type. With a null SDK error, the code
        // becomes the string "null" and the message is null.
        this.adapter.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getCode() : null), adError != null ? adError.getDesc() : null));
        Function1 callback = this.adapter.getLoadCallback();
        if (callback != null) {
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
        }
    }

    @Override
    public void onBannerClicked(@Nullable ATAdInfo atAdInfo) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerClicked", this.loadAd);
        // The banner listener is fetched at each event, so one assigned after load still receives
        // clicks, and a null listener drops the event.
        AdBannerListener pushAd = this.adapter.getBannerListener();
        if (pushAd != null) {
            pushAd.onClick();
        }
    }

    @Override
    public void onBannerShow(@Nullable ATAdInfo atAdInfo) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerShow", this.loadAd);
        AdBannerListener pushAd = this.adapter.getBannerListener();
        if (pushAd != null) {
            pushAd.onShow();
        }
    }

    @Override
    public void onBannerClose(@Nullable ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerClose", this.loadAd);
        AdBannerListener pushAd = this.adapter.getBannerListener();
        if (pushAd != null) {
            pushAd.onAdClose();
        }
    }

    /**
     * Refresh results go to neither the banner listener nor the load callback.
     */
    @Override
    public void onBannerAutoRefreshed(@Nullable ATAdInfo adInfo) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerAutoRefreshed", this.loadAd);
    }

    @Override
    public void onBannerAutoRefreshFail(@Nullable AdError adError) {
        AdUtils.logWarn(TopOnBannerAd.getTag(this.adapter) + "___onBannerAutoRefreshFail", this.loadAd);
    }

    /**
     * Both references are kept for the listener's lifetime and are not null-checked.
     */
    public TopOnBannerListener(TopOnBannerAd adapter, LoadAd loadAd) {
        super();
        this.adapter = adapter;
        this.loadAd = loadAd;
    }
}
