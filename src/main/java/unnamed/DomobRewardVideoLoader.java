/*
 * Loads and shows a DMAdSdk reward video template ad as one BaseLoadAd in the bidding flow.
 * loadRewardVideo records the activity and LoadAd, builds a DMAdConfig and passes a
 * DomobRewardAdListener to the SDK. The static accessors let other classes read and replace
 * templateAd. isReady, showAd, the two bidding callbacks and destroy2 all act on templateAd and do
 * nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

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

public final class DomobRewardVideoLoader extends BaseLoadAd {
    @Nullable
    public Activity activity;
    /**
     * Prefix for every log line this loader writes.
     */
    @NotNull
    public String adTag = "loadRewardVideo___DM";
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public DMTemplateAd templateAd;

    public static final DMTemplateAd getTemplateAd(DomobRewardVideoLoader loader) {
        return loader.templateAd;
    }

    public static final String getAdTag(DomobRewardVideoLoader loader) {
        return loader.adTag;
    }

    public static final void setTemplateAd(DomobRewardVideoLoader loader, DMTemplateAd templateAd) {
        loader.templateAd = templateAd;
    }

    @Override
    public final boolean isReady() {
        // The log shows null rather than false when no ad is loaded, which separates "not loaded"
        // from "loaded but not ready".
        AdUtils.logWarn(this.adTag + "___isReady=" + (this.templateAd != null ? Boolean.valueOf(this.templateAd.isReady()) : null), getAdLoad());
        // True only when templateAd is non-null and its own isReady returns true.
        return (this.templateAd != null ? this.templateAd.isReady() : false) && this.templateAd != null;
    }

    public final void loadRewardVideo(Context context, LoadAd loadAd) {
        // Callers must pass an Activity: any other Context throws ClassCastException here, before
        // the SDK is called.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        // The request id is filled from the app id, the reward time is fixed at 12, and the extra
        // data comes from buildRewardParams(context).
        DMAdConfig config = new DMAdConfig().setRequestId(loadAd.getAppId()).setRewardTime(12).setThirdUserId(loadAd.getUserId()).setExtraData(buildRewardParams(context)).setCodeId(loadAd.getCodeId());
        DMAdSdk.getInstance().loadRewardVideoAdTemplate(context, config, new DomobRewardAdListener(this, loadAd));
    }

    @Override
    public final void showAd() {
        DMTemplateAd dMTemplateAd = this.templateAd;
        if (dMTemplateAd != null) {
            dMTemplateAd.showRewardVideoAd(getActivity());
        }
    }

    @Override
    public final void destroy2() {
        // Destroys the SDK ad and clears the field, so afterwards isReady returns false and showAd
        // does nothing.
        if (this.templateAd != null) {
            DMTemplateAd dMTemplateAd = this.templateAd;
            if (dMTemplateAd != null) {
                dMTemplateAd.destroy();
            }
            this.templateAd = null;
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData bidding, BinddingData competitor) {
        if (this.templateAd != null) {
            DMTemplateAd dMTemplateAd = this.templateAd;
            if (dMTemplateAd != null) {
                // On a win the SDK is given the competitor's price, resolved through resolvePrice.
                dMTemplateAd.biddingSuccess(resolvePrice(competitor));
            }
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData bidding) {
        if (this.templateAd != null) {
            DMTemplateAd dMTemplateAd = this.templateAd;
            if (dMTemplateAd != null) {
                // On a loss the SDK is given this bid's resolved price, with
                // DMAdBiddingCode.UNKNOWN as the reason.
                dMTemplateAd.biddingFailed(resolvePrice(bidding), DMAdBiddingCode.UNKNOWN);
            }
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public DomobRewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        this.loadCallback = mLoadCallBack;
    }
}
