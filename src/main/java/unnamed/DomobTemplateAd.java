package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.domob.sdk.common.code.DMAdBiddingCode;
import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.platform.DMAdSdk;
import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a Domob template ad as a BaseLoadAd. templateAd is set from outside through setTemplateAd
 * and cleared by destroy().
 */
public final class DomobTemplateAd extends BaseLoadAd {
    @Nullable
    public DMTemplateAd templateAd;
    @NotNull
    public String logTag;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;
    @Nullable
    public Activity activity;

    public static final DMTemplateAd getTemplateAd(DomobTemplateAd ad) {
        return ad.templateAd;
    }

    public static final String getLogTag(DomobTemplateAd ad) {
        return ad.logTag;
    }

    public static final void setTemplateAd(DomobTemplateAd ad, DMTemplateAd templateAd) {
        ad.templateAd = templateAd;
    }

    @Override
    public final void destroy() {
        DMTemplateAd dMTemplateAd = this.templateAd;
        if (dMTemplateAd != null) {
            dMTemplateAd.destroy();
        }
        this.templateAd = null;
    }

    @Override
    public final boolean isReady() {
        // Always reports ready, even before templateAd has been set or after destroy().
        return true;
    }

    @Override
    public final void showAd() {
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The cast throws ClassCastException when context is not an Activity, before the load is
        // recorded.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // The request id is taken from the app id, and video sound is always turned off.
        DMAdConfig withCloseVideoSound = new DMAdConfig().setRequestId(loadAd.getAppId()).setCodeId(loadAd.getCodeId()).setCloseVideoSound(true);
        DMAdSdk.getInstance().loadFeedAdTemplate(context, withCloseVideoSound, new TemplateAdLoadCallback(this, loadAd));
    }

    @Override
    public final void onBiddingSuccess(BinddingData winPrice, BinddingData lessPrice) {
        DMTemplateAd dMTemplateAd = this.templateAd;
        if (dMTemplateAd != null) {
            // A win is reported with the second price (lessPrice), not the winning price.
            dMTemplateAd.biddingSuccess(BaseLoadAd.resolvePrice(lessPrice));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData winPrice) {
        DMTemplateAd dMTemplateAd = this.templateAd;
        if (dMTemplateAd != null) {
            // A loss sends the winner's price, and the reason is always UNKNOWN.
            dMTemplateAd.biddingFailed(BaseLoadAd.resolvePrice(winPrice), DMAdBiddingCode.UNKNOWN);
        }
    }

    public DomobTemplateAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallBack = mLoadCallBack;
        this.logTag = "loadRewardVideo___DM";
    }

    public final Function1 getLoadCallback() {
        return this.loadCallBack;
    }
}
