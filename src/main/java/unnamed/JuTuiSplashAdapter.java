/*
 * Loads and shows a splash ad through JuTuiSplashAd under the BaseLoadAd contract. loadSplash
 * stores the context and LoadAd, builds a slot sized to the screen width and display height, and
 * starts loading with a JuTuiSplashAdListener tied to this adapter. That listener can store
 * bidding data through setBiddingAd. isReady requires a held splash whose isValid is true, and
 * showAd then draws it into the container. Bidding outcomes go to the stored bidding data with
 * prices from BaseLoadAd.resolvePrice, and destroy2 frees the splash.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.jutui.ads.core.splash.JuTuiSplashAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JuTuiSplashAdapter extends BaseLoadAd {

    @NotNull
    public String logTag;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * Stays null until the listener calls setBiddingAd; while it is null, both bidding
     * notifications are skipped.
     */
    @Nullable
    public IJuTuiBiddingAdData biddingAd;

    @Nullable
    public Context context;

    @Nullable
    public JuTuiSplashAd splashAd;

    // Accessors used by the splash load listener
    public static final String getLogTag(JuTuiSplashAdapter adapter) {
        return adapter.logTag;
    }

    public static final void setBiddingAd(JuTuiSplashAdapter adapter, IJuTuiBiddingAdData biddingAd) {
        adapter.biddingAd = biddingAd;
    }

    public JuTuiSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallBack");
        this.logTag = "loadSplash___JuT";
        this.loadCallback = loadCallback;
    }

    public final void loadSplash(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        LoadAd adLoad = getAdLoad();
        // Muted only when the stored LoadAd has videoMuted equal to 1, so any other value, or a
        // null LoadAd, plays sound; ad type 5 is passed through unchanged.
        JuTuiAdSlot adSlot = new JuTuiAdSlot.Builder().setSlotId(loadAd.getCodeId()).setAdType(5).setWidth(AdUtils.getScreenWidthPx(context)).setHeight(context.getResources().getDisplayMetrics().heightPixels).setMuted(adLoad != null && adLoad.getVideoMuted() == 1).build();
        // The field is assigned before loadAd() so that isReady, showAd and destroy2 see this
        // instance once loading reports.
        this.splashAd = new JuTuiSplashAd(context, adSlot, new JuTuiSplashAdListener(this, loadAd));
        this.splashAd.loadAd();
    }

    @Override
    public final boolean isReady() {
        StringBuilder sbAppend = new StringBuilder().append(this.logTag).append("___isReady=");
        JuTuiSplashAd juTuiSplashAd = this.splashAd;
        // Logs the validity flag, or "null" when no splash has been created.
        AdUtils.logWarn(sbAppend.append(juTuiSplashAd != null ? Boolean.valueOf(juTuiSplashAd.isValid()) : null).toString(), getAdLoad());
        JuTuiSplashAd juTuiSplashAd2 = this.splashAd;
        // A missing splash yields false, and a held but invalid one also yields false.
        return (juTuiSplashAd2 != null ? juTuiSplashAd2.isValid() : false) && this.splashAd != null;
    }

    @Override
    public final void showAd() {
        // Nothing is shown without a container; when there is one, it is emptied first so the
        // splash is its only content.
        ViewGroup containerView = getContainer();
        if (containerView != null) {
            containerView.removeAllViews();
            JuTuiSplashAd juTuiSplashAd = this.splashAd;
            if (juTuiSplashAd != null) {
                juTuiSplashAd.show(containerView);
            }
        }
    }

    @Override
    public final void onBiddingSuccess(@Nullable BinddingData win, @Nullable BinddingData loss) {
        IJuTuiBiddingAdData iJuTuiBiddingAdData = this.biddingAd;
        if (iJuTuiBiddingAdData != null) {
            // The win price comes from BaseLoadAd.resolvePrice applied to the winning bid data.
            iJuTuiBiddingAdData.notifyWin(BaseLoadAd.resolvePrice(win));
        }
    }

    @Override
    public final void onBiddingFailed(@Nullable BinddingData loss) {
        IJuTuiBiddingAdData iJuTuiBiddingAdData = this.biddingAd;
        if (iJuTuiBiddingAdData != null) {
            // Every loss is reported with reason PRICE_FILTER and an empty message, whatever
            // actually caused it.
            iJuTuiBiddingAdData.notifyLoss(BaseLoadAd.resolvePrice(loss), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
        }
    }

    @Override
    public final void destroy2() {
        JuTuiSplashAd juTuiSplashAd = this.splashAd;
        if (juTuiSplashAd != null) {
            juTuiSplashAd.destroy();
        }
        // After this, isReady returns false and showAd does nothing with the ad.
        this.splashAd = null;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
