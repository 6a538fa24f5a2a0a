/*
 * Loads and shows a rewarded video through RewardVideoAD and reports bidding results to it as
 * key-value maps. load needs an Activity as its context. It creates the ad with a
 * GdtRewardVideoListener, starts loading, and then attaches server-side verification options built
 * from the user id and buildRewardParams. biddingLost, set through setBiddingLost, selects the
 * loss reason that onBiddingFailed sends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.gson.Gson;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoLoader extends BaseLoadAd {

    @NotNull
    public String tag = "loadRewardVideo___GDT";

    @Nullable
    public RewardVideoAD rewardVideoAd;

    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    /**
     * Nullable flag; null is treated like false when the loss reason is chosen.
     */
    @Nullable
    public Boolean biddingLost = false;

    public static final RewardVideoAD getRewardVideoAd(RewardVideoLoader loader) {
        return loader.rewardVideoAd;
    }

    public static final String getTag(RewardVideoLoader loader) {
        return loader.tag;
    }

    public static final void setBiddingLost(RewardVideoLoader loader, Boolean biddingLost) {
        loader.biddingLost = biddingLost;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        setAdLoad(loadAd);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

        // The last argument is the mute flag: true only when adLoad exists and its videoMuted is
        // exactly 1.
        rewardVideoAd = new RewardVideoAD(activity, loadAd.getCodeId(), new GdtRewardVideoListener(this, loadAd), getAdLoad() != null && getAdLoad().getVideoMuted() == 1);
        rewardVideoAd.loadAD();

        // 激励视频服务端验证
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setUserId(loadAd.getUserId()).setCustomData(buildRewardParams(context)).build();
        // 给激励视频广告设置服务端验证的选项
        if (rewardVideoAd != null) {
            rewardVideoAd.setServerSideVerificationOptions(options);
        }


    }


    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            // Shows on the Activity from BaseLoadAd's getActivity, not the one that load stored.
            rewardVideoAd.showAD(getActivity());
        }
    }

    @Override
    public boolean isReady() {
        AdUtils.logWarn(tag + "___isReady=" + (rewardVideoAd != null ? rewardVideoAd.isValid() : null), getAdLoad());
        // True only when an ad exists and isValid reports true; the log shows null when no ad was
        // created.
        return (rewardVideoAd != null ? rewardVideoAd.isValid() : false) && rewardVideoAd != null;
    }

    @Override
    public void destroy2() {
        // Afterwards isReady returns false and the bidding hooks send nothing.
        rewardVideoAd = null;
    }

    /**
     * 向AdSDK报告胜出
     */
    @Override
    public void onBiddingSuccess(@Nullable BinddingData winBD, @Nullable BinddingData loseBD) {
        HashMap<String, Object> winData = new HashMap<String, Object>();
        // expectCostPrice comes from winBD and highestLossPrice from loseBD, both through
        // resolvePrice.
        winData.put("expectCostPrice", BaseLoadAd.resolvePrice(winBD));
        winData.put("highestLossPrice", BaseLoadAd.resolvePrice(loseBD));
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(winData);
        }
    }

    /**
     * 向AdSDK报告失败
     */
    @Override
    public void onBiddingFailed(@Nullable BinddingData loseBD) {
        HashMap<String, Object> lossData = new HashMap<String, Object>();
        lossData.put("winPrice", BaseLoadAd.resolvePrice(loseBD));
        // lossReason is 1 when biddingLost is true and 2 when it is false or null.
        if (biddingLost != null ? biddingLost : false) {
            lossData.put("lossReason", 1);
        } else {
            lossData.put("lossReason", 2);
        }

        // loseBD must be non-null here, because getMAdLoad is called on it directly.
        LoadAd sourceAdLoad = loseBD.getMAdLoad();
        String code = null;
        if (sourceAdLoad != null && sourceAdLoad.getAdSource() != null) {
            code = sourceAdLoad.getAdSource().getCode();
        }
        // Example: a TYPE_GDT source with bindingType 1 gives adnId 2, any other TYPE_GDT source
        // gives 1, and any other or missing code gives 4.
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            LoadAd gdtAdLoad = loseBD.getMAdLoad();
            if (gdtAdLoad != null && gdtAdLoad.getBindingType() == 1) {
                lossData.put("adnId", 2);
            } else {
                lossData.put("adnId", 1);
            }
        } else {
            lossData.put("adnId", 4);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.sendLossNotification(lossData);
        }
        // The finished map is logged as JSON after it has been sent.
        AdUtils.logWarn(tag + "___onBiddingFail: " + new Gson().toJson(lossData), getAdLoad());
    }

    public RewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        loadCallback = mLoadCallBack;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
