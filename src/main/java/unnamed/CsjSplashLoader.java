package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Splash loader for the CSJ SDK. The GroMore source uses this class too, and that only changes the
 * log tag.
 */
public final class CsjSplashLoader extends BaseLoadAd {

    @Nullable
    public TTAdNative adNative;

    @NotNull
    public String tag = "loadSplash___Csj";
    @Nullable
    public CSJSplashAd splashAd;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable
    public Context context;

    public static final String getTag(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static final void setSplashAd(CsjSplashLoader loader, CSJSplashAd splashAd) {
        loader.splashAd = splashAd;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        this.context = context;

        // A null anywhere in this chain falls back to the plain CSJ tag, so a missing ad source
        // never throws. The tag is set again on every load because it is instance state.
        if (getAdLoad() != null && getAdLoad().getAdSource() != null && getAdLoad().getAdSource().getCode() != null && getAdLoad().getAdSource().getCode().equals(SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            tag = "loadSplash_gromore";
        } else {
            tag = "loadSplash___Csj";
        }

        // A new native loader is created on each load call and replaces any earlier one.
        adNative = TTAdSdk.getAdManager().createAdNative(context);
        // Both sizes use the full display height, so the splash is requested at full screen. Image
        // width comes from the screen width helper and express width from the display metrics.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(loadAd.getCodeId())
                .setImageAcceptedSize(AdUtils.getScreenWidthPx(context), DisplayUtils.getDisplayMetrics(context, "context").heightPixels)
                .setExpressViewAcceptedSize(DisplayUtils.getDisplayMetrics(context, "context").widthPixels, DisplayUtils.getDisplayMetrics(context, "context").heightPixels).build();

        if (adNative != null) {
            // The last argument is the load timeout in milliseconds, so 4000 means 4 seconds.
            adNative.loadSplashAd(adSlot, new CsjSplashLoadCallback(this, loadAd), 4000);
        }

    }


    @Override
    public void showAd() {
        // The listener is attached at show time, not at load time, so interaction events arrive
        // only once showAd has run.
        if (splashAd != null) {
            splashAd.setSplashAdListener(new SplashAdListenerAdapter(this));
        }

        if (splashAd != null) {
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                // The container is cleared first so it holds only the splash view. With no
                // container, or no splash view, nothing is shown.
                if (getContainer() != null) {
                    getContainer().removeAllViews();
                }
                if (getContainer() != null) {
                    getContainer().addView(splashView);
                }
            }
        }

    }

    @Override
    public boolean isReady() {
        // Ready only means an ad object was stored. Its splash view can still be null when showAd
        // runs.
        return splashAd != null;
    }

    @Override
    public void destroy2() {
        // Releases the mediation manager when there is one, then drops both references so isReady
        // turns false.
        if (splashAd != null) {
            MediationSplashManager mediationManager = splashAd.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
        splashAd = null;
        adNative = null;
    }


    /**
     * Bidding results are not forwarded for this source.
     */
    @Override
    public void onBiddingSuccess(@Nullable BinddingData winBD, @Nullable BinddingData loseBD) {

    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData loseBD) {

    }

    public CsjSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        loadCallback = mLoadCallBack;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
