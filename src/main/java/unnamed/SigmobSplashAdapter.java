package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sigmob splash adapter. load() creates and starts the request, and bidding results are forwarded
 * to the WindSplashAD it holds.
 */
public final class SigmobSplashAdapter extends BaseLoadAd {
    @Nullable
    public Context context;
    @Nullable
    public WindSplashAD splashAd;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @NotNull
    public String tag;

    public static final WindSplashAD splashAdOf(SigmobSplashAdapter adapter) {
        return adapter.splashAd;
    }

    public static final String tagOf(SigmobSplashAdapter adapter) {
        return adapter.tag;
    }

    public SigmobSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
        this.tag = "loadSplash___Sigmob";
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    /**
     * splashAd stays null until this runs, so isReady, showAd and the bidding methods do nothing
     * before load.
     */
    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        this.context = context;
        setAdLoad(loadAd);
        LoadAd adLoad = getAdLoad();
        if (adLoad != null) {
            WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(adLoad.getCodeId(), "", null);
            windSplashAdRequest.setDisableAutoHideAd(true);
            windSplashAdRequest.setFetchDelay(5);
            WindSplashAD windSplashAD = new WindSplashAD(windSplashAdRequest, new SigmobSplashCallback(this, loadAd));
            this.splashAd = windSplashAD;
            windSplashAD.loadAd();
        }
    }

    /**
     * Logs "isReady=null" and returns false when no ad has been created or after destroy2.
     */
    @Override
    public final boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        WindSplashAD windSplashAD = this.splashAd;
        sb.append(windSplashAD != null ? Boolean.valueOf(windSplashAD.isReady()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        WindSplashAD windSplashAD2 = this.splashAd;
        return (windSplashAD2 != null ? windSplashAD2.isReady() : false) && this.splashAd != null;
    }

    /**
     * Shows nothing when no container has been set.
     */
    @Override
    public final void showAd() {
        ViewGroup container = getContainer();
        if (container != null) {
            WindSplashAD windSplashAD = this.splashAd;
            if (windSplashAD != null) {
                windSplashAD.show(container);
            }
        }
    }

    /**
     * The AUCTION_PRICE sent is this adapter's own price, and HIGHEST_LOSS_PRICE is the other
     * bidder's.
     */
    @Override
    public final void onBiddingSuccess(BinddingData local, BinddingData remote) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AUCTION_PRICE", BaseLoadAd.resolvePrice(local));
        hashMap.put("HIGHEST_LOSS_PRICE", BaseLoadAd.resolvePrice(remote));
        hashMap.put("CURRENCY", "CNY");
        WindSplashAD windSplashAD = this.splashAd;
        if (windSplashAD != null) {
            windSplashAD.sendWinNotificationWithInfo(hashMap);
        }
    }

    /**
     * On a loss, AUCTION_PRICE carries the winner's price, and the reason is always the low-price
     * code.
     */
    @Override
    public final void onBiddingFailed(BinddingData remote) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AUCTION_PRICE", BaseLoadAd.resolvePrice(remote));
        hashMap.put("CURRENCY", "CNY");
        hashMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
        LoadAd adLoad = remote.getMAdLoad();
        SdkEnum adSource = adLoad != null ? adLoad.getAdSource() : null;
        String code = adSource != null ? adSource.getCode() : null;
        // CSJ and CSJ GroMore share one ADN_ID. A null or unlisted source falls through to
        // "10001".
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            hashMap.put("ADN_ID", "2");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            hashMap.put("ADN_ID", "3");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            hashMap.put("ADN_ID", "4");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode())) {
            hashMap.put("ADN_ID", "5");
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode())) {
            hashMap.put("ADN_ID", "1");
        } else {
            hashMap.put("ADN_ID", "10001");
        }
        WindSplashAD windSplashAD = this.splashAd;
        if (windSplashAD != null) {
            windSplashAD.sendLossNotificationWithInfo(hashMap);
        }
    }

    /**
     * Clearing the field makes later isReady, showAd and bidding calls no-ops.
     */
    @Override
    public final void destroy2() {
        WindSplashAD windSplashAD = this.splashAd;
        if (windSplashAD != null) {
            windSplashAD.destroy();
        }
        this.splashAd = null;
    }
}
