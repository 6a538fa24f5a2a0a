/*
 * Requests a draw ad from an ad SDK's manager and reports bidding outcomes back to it. load stores
 * the Activity and LoadAd, builds the request parameters and starts the request with a
 * DrawAdLoadCallback. The static getters and setters let that callback class read the tag and
 * store drawAd and adView. The bidding methods report only through saAllianceAd, so they have
 * effect after load has created it and before destroy2 clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.draw.SADrawAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SA draw ad loader.
 */
public final class SaDrawAdLoader extends BaseLoadAd {
    @NotNull
    public String logTag;
    @Nullable
    public SADrawAd drawAd;
    @Nullable
    public View adView;
    @Nullable
    public SAAllianceAd saAllianceAd;
    /**
     * Receives a Pair of success flag and loader when loading ends; set in the constructor, which
     * rejects null.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public Activity activity;

    public SaDrawAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.logTag = "loadDrawAd___YouT";
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void showAd() {
    }

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; the SDK manager creates its ad object against it.
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        SAAllianceAdParams params = new SAAllianceAdParams();
        params.setPosId(loadAd.getCodeId());
        LoadAd advLoad = getAdLoad();
        // Mute is on only when the stored LoadAd has videoMuted equal to 1; a null LoadAd or any
        // other value, such as 0, leaves sound on.
        boolean z = true;
        if (advLoad == null || advLoad.getVideoMuted() != 1) {
            z = false;
        }
        params.setMute(z);
        params.setEnableShake(loadAd.getEnableShake());
        // The screen width in dp is cut to an int, and the height is passed as 0.
        params.setImageAcceptedWidth((int) AdUtils.getScreenWidthDp(context));
        params.setImageAcceptedHeight(0);
        SAAllianceAd createSAAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(this.activity);
        this.saAllianceAd = createSAAllianceAd;
        // If the manager returns null, no request is sent and nothing here invokes the load
        // callback.
        if (createSAAllianceAd != null) {
            createSAAllianceAd.loadSADrawAd(params, new DrawAdLoadCallback(this, loadAd));
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData highestLoss, BinddingData winBindDate) {
        SAAllianceAd rdAd = this.saAllianceAd;
        if (rdAd != null) {
            // The price comes from resolvePrice. The adn type is YT_NON_BIDDING only when the
            // winner's ad source code equals SdkEnum.TYPE_YouT's code, and a null LoadAd or source
            // counts as OTHER.
            rdAd.notifyBiddingWin(resolvePrice(winBindDate), CurrencyEnum.CNY, Intrinsics.areEqual(winBindDate.getMAdLoad() == null ? null : winBindDate.getMAdLoad().getAdSource() == null ? null : winBindDate.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER, null);
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData losedBindData) {
        SAAllianceAd rdAd = this.saAllianceAd;
        if (rdAd != null) {
            // Same source check as on a win; a loss is always reported in CNY with the PRICE_LOW
            // reason.
            rdAd.notifyBiddingLose(resolvePrice(losedBindData), CurrencyEnum.CNY, Intrinsics.areEqual(losedBindData.getMAdLoad() == null ? null : losedBindData.getMAdLoad().getAdSource() == null ? null : losedBindData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null);
        }
    }

    @Override
    public final void destroy2() {
        // The draw ad is destroyed before its reference is dropped; adView and activity keep their
        // values.
        SADrawAd sADrawAd = this.drawAd;
        if (sADrawAd != null) {
            sADrawAd.destroy();
        }
        this.drawAd = null;
        this.saAllianceAd = null;
    }

    public static final String getLogTag(SaDrawAdLoader self) {
        return self.logTag;
    }

    public static final SADrawAd getDrawAd(SaDrawAdLoader self) {
        return self.drawAd;
    }

    public static final View getAdView(SaDrawAdLoader self) {
        return self.adView;
    }

    public static final void setAdView(SaDrawAdLoader self, View adView) {
        self.adView = adView;
    }

    public static final void setDrawAd(SaDrawAdLoader self, SADrawAd drawAd) {
        self.drawAd = drawAd;
    }

    public final Function1<? super Pair<Boolean, BaseLoadAd>, Unit> getLoadCallback() {
        return this.loadCallback;
    }
}
