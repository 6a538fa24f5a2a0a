/*
 * Wraps an SAAllianceAd splash ad behind BaseLoadAd. loadAd builds SAAllianceAdParams from the
 * LoadAd, creates a new SAAllianceAd for the Activity and starts the SDK load with a
 * SplashLoadListener. The loaded SASplashAd can be stored through the static setSplashAd, and load
 * results go back through loadCallback. isReady becomes true once splashAd is stored, and showAd
 * attaches an AllianceSplashInteractionListener and renders into the base container. The bidding
 * callbacks send CNY prices to the same SAAllianceAd, so they reach the SDK only after loadAd has
 * created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllianceSplashAdapter extends BaseLoadAd {
    @Nullable
    public SASplashAd splashAd;
    @Nullable
    public SAAllianceAd allianceAd;
    @Nullable
    public Activity activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String logTag;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The LoadAd is stored
     * through setAdLoad before the params are built, because the mute flag below is read back
     * through getAdLoad.
     */
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        boolean z;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        Activity activity = (Activity) context;
        this.activity = activity;
        this.setAdLoad(loadAd);
        SAAllianceAdParams params = new SAAllianceAdParams();
        params.setPosId(loadAd.getCodeId());
        LoadAd ad = this.getAdLoad();
        // Mute is on only when videoMuted equals 1. Any other value, including 0, leaves sound on.
        if (ad != null) {
            z = ad.getVideoMuted() == 1;
        } else {
            z = false;
        }
        params.setMute(z);
        params.setEnableShake(loadAd.getEnableShake());
        // Each load replaces any earlier SAAllianceAd, so later bidding and show calls go to the
        // instance from the latest load.
        this.allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
        SAAllianceAd alliance = this.allianceAd;
        if (alliance != null) {
            // Results arrive asynchronously in SplashLoadListener, which is given this adapter and
            // the LoadAd.
            alliance.loadSASplashAd(params, null, 3000, new SplashLoadListener(this, loadAd));
        }
    }

    /**
     * The price is resolved from second, and first is unused. The network type is YT_NON_BIDDING
     * when second's ad source code equals SdkEnum.TYPE_YouT's code, and OTHER otherwise, including
     * when its LoadAd or source is null. Nothing is sent if loadAd has not run.
     */
    @Override
    public void onBiddingSuccess(@NotNull BinddingData first, @NotNull BinddingData second) {
        SAAllianceAd alliance = this.allianceAd;
        if (alliance != null) {
            float price = BaseLoadAd.resolvePrice(second);
            LoadAd adLoad = second.getMAdLoad();
            SdkEnum adSource;
            String code;
            if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
                code = adSource.getCode();
            } else {
                code = null;
            }
            alliance.notifyBiddingWin(price, CurrencyEnum.CNY, Intrinsics.areEqual(code, SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER, null);
        }
    }

    /**
     * This is the loss counterpart of onBiddingSuccess: the price comes from info, the network
     * type is chosen the same way, and the reason is always PRICE_LOW.
     */
    @Override
    public void onBiddingFailed(@NotNull BinddingData info) {
        SAAllianceAd alliance = this.allianceAd;
        if (alliance != null) {
            float price = BaseLoadAd.resolvePrice(info);
            LoadAd adLoad = info.getMAdLoad();
            SdkEnum adSource;
            String code;
            if (adLoad != null && (adSource = adLoad.getAdSource()) != null) {
                code = adSource.getCode();
            } else {
                code = null;
            }
            alliance.notifyBiddingLose(price, CurrencyEnum.CNY, Intrinsics.areEqual(code, SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null);
        }
    }

    @Override
    public boolean isReady() {
        return this.splashAd != null;
    }

    /**
     * Clearing the field after destroy makes isReady return false. allianceAd is left as it is.
     */
    @Override
    public void destroy2() {
        SASplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        this.splashAd = null;
    }

    /**
     * The listener is set on the stored splash ad, but rendering goes through
     * allianceAd.showSplash with the base container. If getContainer returns null, nothing is
     * shown.
     */
    @Override
    public void showAd() {
        SASplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.setSplashAdInteractionListener(new AllianceSplashInteractionListener(this));
        }
        ViewGroup container = this.getContainer();
        if (container != null) {
            SAAllianceAd alliance = this.allianceAd;
            if (alliance != null) {
                alliance.showSplash(container);
            }
        }
    }

    /**
     * loadCallback receives a Pair of a success flag and this adapter. logTag prefixes this
     * adapter's log lines.
     */
    public AllianceSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.logTag = "loadSplash___YouT";
    }

    /**
     * Static accessor for logTag.
     */
    public static final String getLogTag(AllianceSplashAdapter adapter) {
        return adapter.logTag;
    }

    /**
     * Static hook that stores the loaded splash ad, which is what makes isReady true.
     */
    public static final void setSplashAd(AllianceSplashAdapter adapter, SASplashAd ad) {
        adapter.splashAd = ad;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
