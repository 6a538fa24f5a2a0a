package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.fl.saas.adx.api.FLInterstitial;
import com.fl.saas.adx.base.base.BaseAPI;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunInterstitialAd extends BaseLoadAd {
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public FLInterstitial interstitial;
    @NotNull
    public String tag;
    @Nullable
    public Activity activity;

    public FunInterstitialAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadInterstitial___FunLink";
    }

    /**
     * Static accessors let the listener classes read private state.
     */
    public static final FLInterstitial getInterstitial(FunInterstitialAd funInterstitialAd) {
        return funInterstitialAd.interstitial;
    }

    public static final String getLogTag(FunInterstitialAd funInterstitialAd) {
        return funInterstitialAd.tag;
    }

    /**
     * The context must be an Activity, or the cast throws. The interstitial is stored before
     * requestInterstitial() so the listener can reach it through getInterstitial.
     */
    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        this.interstitial = new FLInterstitial.Builder(this.activity).setKey(loadAd.getCodeId()).setInterstitialListener(new FlInterstitialListener(this, loadAd)).build();
        FLInterstitial fLInterstitial = this.interstitial;
        if (fLInterstitial != null) {
            fLInterstitial.requestInterstitial();
        }
    }

    /**
     * Reports a loss with the resolved winning price and a second price of 0. It does nothing if
     * no interstitial exists.
     */
    @Override
    public final void onBiddingFailed(BinddingData bindingResult) {
        BaseAPI baseApi = this.interstitial;
        if (baseApi != null) {
            baseApi.biddingResultUpload(false, resolvePrice(bindingResult), 0);
        }
    }

    /**
     * Logs null when there is no interstitial. It returns true only when an interstitial exists
     * and reports itself ready.
     */
    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        FunInterstitialAd funInterstitialAd = this;
        StringBuilder append = sb.append(funInterstitialAd.tag).append("___isReady=");
        FLInterstitial fLInterstitial = this.interstitial;
        AdUtils.logWarn(append.append(fLInterstitial != null ? Boolean.valueOf(fLInterstitial.isReady()) : null).toString(), funInterstitialAd.getAdLoad());
        FLInterstitial fLInterstitial2 = this.interstitial;
        return (fLInterstitial2 != null ? fLInterstitial2.isReady() : false) && this.interstitial != null;
    }

    @Override
    public final void showAd() {
        FLInterstitial fLInterstitial = this.interstitial;
        if (fLInterstitial != null) {
            fLInterstitial.show();
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    /**
     * Reports a win with both resolved prices, in the order given.
     */
    @Override
    public final void onBiddingSuccess(BinddingData bindingJsonResult, BinddingData bindingJsonResult2) {
        BaseAPI baseApi = this.interstitial;
        if (baseApi != null) {
            baseApi.biddingResultUpload(true, resolvePrice(bindingJsonResult), resolvePrice(bindingJsonResult2));
        }
    }

    /**
     * Clearing the reference makes isReady() false and showAd() a no-op afterwards.
     */
    @Override
    public final void destroy() {
        BaseAPI baseApi = this.interstitial;
        if (baseApi != null) {
            baseApi.destroy();
        }
        this.interstitial = null;
    }
}
