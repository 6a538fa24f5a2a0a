/*
 * Turns banner events from the SDK into calls on JalnotraBannerAdapter. Display, click and close
 * go to the adapter's AdBannerListener when one is set. Receive and failure first store a price or
 * an AdError on the adapter. They then call the adapter's load callback with a Pair of TRUE or
 * FALSE and the adapter itself, so the callback can read what was stored.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jalnotra.open.BannerManager;
import com.jalnotra.open.interfaces.AdViewBannerListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class JalnotraBannerListener implements AdViewBannerListener {
    public final LoadAd loadAd;
    public final JalnotraBannerAdapter owner;

    public JalnotraBannerListener(JalnotraBannerAdapter owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(JalnotraBannerAdapter.getTag(owner) + "___onAdClicked", owner.getAdLoad());
        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onClick();
        }

    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(JalnotraBannerAdapter.getTag(owner) + "___onAdClosed", owner.getAdLoad());

        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onAdClose();
        }

    }

    @Override
    public void onAdDisplayed() {
        AdUtils.logWarn(JalnotraBannerAdapter.getTag(owner) + "___onAdDisplayed", owner.getAdLoad());
        AdBannerListener bannerListener = owner.getBannerListener();
        if (bannerListener != null) {
            bannerListener.onShow();
        }

    }

    @Override
    public void onAdFailedReceived(String error) {
        AdUtils.logWarn(JalnotraBannerAdapter.getTag(owner) + "___onAdFailedReceived___error=" + error, loadAd);
        // The error code is the numeric code of TYPE_ALLPision_LOAD_FAIL_ERROR turned into a
        // String, paired with the SDK's message text.
        AdError adError = new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error);
        // The error is stored before the callback runs, so whatever receives FALSE can read it
        // from the adapter.
        owner.setError(adError);

        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair adapterResult = Pair.create(Boolean.FALSE, owner);
            Intrinsics.checkNotNullExpressionValue(adapterResult, "create(...)");
            loadCallback.invoke(adapterResult);
        }
    }

    @Override
    public void onAdReceived() {
        BannerManager bannerManager = JalnotraBannerAdapter.getBannerManager(owner);
        // A missing BannerManager gives price 0; otherwise its getPrice value is narrowed to int.
        owner.setPrice((int) (bannerManager != null ? bannerManager.getPrice() : 0L));
        // The cpm part appears only in debug mode; for example, price 1500 logs
        // ___onAdReceived___cpm=1500___.
        AdUtils.logWarn(JalnotraBannerAdapter.getTag(owner) + "___onAdReceived" + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), owner.getAdLoad());

        Function1 loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair adapterResult = Pair.create(Boolean.TRUE, owner);
            Intrinsics.checkNotNullExpressionValue(adapterResult, "create(...)");
            loadCallback.invoke(adapterResult);
        }

    }

}
