/*
 * Loads and shows TopOn reward videos through ATRewardVideoAd and reports loading to a callback as
 * Pair(success, loader). loadAd creates the ad for the request's code id, attaches user extras and
 * an AnythinkRewardVideoListener, and then starts loading; isReady and showAd act on that ad
 * afterwards. Bidding results go to the ADX handler of the top ad in the ad's status, with prices
 * divided by the SDK's USD-to-RMB rate. destroy2 drops the ad reference, after which isReady
 * returns false and showAd does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.core.basead.adx.api.IATAdxHandler;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopOnRewardVideoLoader extends BaseLoadAd {
    @NotNull
    public String tag;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Set from the load context, which the cast in loadAd requires to be an Activity.
     */
    @Nullable
    public Activity activity3;

    public static final ATRewardVideoAd getRewardVideoAd(TopOnRewardVideoLoader loader) {
        return loader.rewardVideoAd;
    }

    public static final String getTag(TopOnRewardVideoLoader loader) {
        return loader.tag;
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; otherwise the cast throws ClassCastException before any
        // state is set.
        this.activity3 = (Activity) context;
        setAdLoad(loadAd);
        this.rewardVideoAd = new ATRewardVideoAd(context, loadAd.getCodeId());
        HashMap hashMap = new HashMap();
        String userId = loadAd.getUserId();
        // A missing user id is sent as an empty string.
        if (userId == null) {
            userId = "";
        }
        hashMap.put("user_id", userId);
        hashMap.put("user_custom_data", buildRewardParams(context));
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        if (aTRewardVideoAd != null) {
            aTRewardVideoAd.setLocalExtra(hashMap);
        }
        ATRewardVideoAd aTRewardVideoAd2 = this.rewardVideoAd;
        if (aTRewardVideoAd2 != null) {
            // The listener is attached before load is called, so load results reach it.
            aTRewardVideoAd2.setAdListener(new AnythinkRewardVideoListener(this, loadAd));
        }
        ATRewardVideoAd aTRewardVideoAd3 = this.rewardVideoAd;
        if (aTRewardVideoAd3 != null) {
            aTRewardVideoAd3.load();
        }
    }

    @Override
    public final boolean isReady() {
        boolean z;
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag).append("___isReady=");
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        // The log shows the SDK's ready flag, or null when no ad has been created yet.
        AdUtils.logWarn(sb.append(aTRewardVideoAd != null ? Boolean.valueOf(aTRewardVideoAd.isAdReady()) : null).toString(), getAdLoad());
        ATRewardVideoAd aTRewardVideoAd2 = this.rewardVideoAd;
        // The result is true only when the ad exists and the SDK reports it ready; a missing ad
        // gives false.
        if ((aTRewardVideoAd2 != null ? aTRewardVideoAd2.isAdReady() : false) && this.rewardVideoAd != null) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void showAd() {
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        if (aTRewardVideoAd != null) {
            // Nothing is shown when no ad was created, or after destroy2.
            aTRewardVideoAd.show(getActivity());
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
        ATAdStatusInfo aTAdStatusInfo;
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        if (aTRewardVideoAd != null) {
            aTAdStatusInfo = aTRewardVideoAd.checkAdStatus();
        } else {
            aTAdStatusInfo = null;
        }
        // When there is no status info or no top ad info, nothing is reported.
        if (aTAdStatusInfo != null) {
            ATAdInfo aTTopAdInfo = aTAdStatusInfo.getATTopAdInfo();
            if (aTTopAdInfo != null) {
                HashMap hashMap = new HashMap();
                // The second bidding data supplies the second price; for example, 14.0 at a rate
                // of 7.0 becomes 2.0, while a rate of 0 or less leaves the price unchanged.
                double resolvePrice = BaseLoadAd.resolvePrice(binddingData2);
                double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                // TopOn expects prices in USD
                hashMap.put("second_price", Double.valueOf(usdChangeToRmbRate > 0.0d ? resolvePrice / usdChangeToRmbRate : resolvePrice));
                LoadAd mAdLoad = binddingData2.getMAdLoad();
                String biddingName = "";
                SdkEnum adSource;
                // bidding_name is the enum name of the ad source in the second bidding data's
                // request, or empty when either is missing.
                if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
                    biddingName = adSource.name();
                }
                hashMap.put("bidding_name", biddingName);
                IATAdxHandler adxHandler = aTTopAdInfo.getAdxHandler();
                if (adxHandler != null) {
                    // notifyWin is skipped when the top ad has no ADX handler.
                    adxHandler.notifyWin(hashMap);
                }
            }
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData binddingData) {
        ATAdStatusInfo aTAdStatusInfo;
        ATRewardVideoAd aTRewardVideoAd = this.rewardVideoAd;
        if (aTRewardVideoAd != null) {
            aTAdStatusInfo = aTRewardVideoAd.checkAdStatus();
        } else {
            aTAdStatusInfo = null;
        }
        if (aTAdStatusInfo != null) {
            ATAdInfo aTTopAdInfo = aTAdStatusInfo.getATTopAdInfo();
            if (aTTopAdInfo != null) {
                HashMap hashMap = new HashMap();
                // Here the name comes from the request in the single bidding data passed to this
                // method.
                LoadAd mAdLoad = binddingData.getMAdLoad();
                String biddingName = "";
                SdkEnum adSource;
                if (mAdLoad != null && (adSource = mAdLoad.getAdSource()) != null) {
                    biddingName = adSource.name();
                }
                hashMap.put("bidding_name", biddingName);
                IATAdxHandler adxHandler = aTTopAdInfo.getAdxHandler();
                if (adxHandler != null) {
                    double resolvePrice = BaseLoadAd.resolvePrice(binddingData);
                    double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
                    // That bidding data's price is converted the same way as in onBiddingSuccess
                    // and sent with the loss reason LOSS_TO_NORMAL.
                    adxHandler.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, usdChangeToRmbRate > 0.0d ? resolvePrice / usdChangeToRmbRate : resolvePrice, hashMap);
                }
            }
        }
    }

    @Override
    public final void destroy2() {
        // Only the reference is dropped; no call is made on the SDK object.
        this.rewardVideoAd = null;
    }

    public TopOnRewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback) {
        Intrinsics.checkNotNullParameter(loadCallback, "mLoadCallBack");
        this.loadCallback = loadCallback;
        // This fixed log prefix is used in isReady's log and is returned by getTag.
        this.tag = "loadRewardVideo___TopOn";
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
