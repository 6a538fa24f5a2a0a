package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kuaishou reward video. Loads with a user id and extra data for reward callbacks, and reports
 * bidding through KsRewardVideoAd.
 */
public final class KsRewardVideoAdImpl extends BaseLoadAd {
    public KsRewardVideoAdImpl(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.mLoadCallBack = mLoadCallBack;
    }

    @NotNull
    public String TAG = "loadRewardVideo___Ks";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack;

    @Nullable
    public KsRewardVideoAd rewardVideoAd;

    @Nullable
    public Context context;

    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoAdImpl ad) {
        return ad.rewardVideoAd;
    }

    public static String getTag(KsRewardVideoAdImpl ad) {
        return ad.TAG;
    }

    public static void setRewardVideoAd(KsRewardVideoAdImpl ad, KsRewardVideoAd rewardVideoAd) {
        ad.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        AdUtils.logWarn("开始请求快手", loadAd);
        setAdLoad(loadAd);
        this.context = context;
        HashMap<String, String> extraData = new HashMap<>();
        String userId = loadAd.getUserId();
        // A missing user id is sent as an empty string.
        extraData.put("thirdUserId", userId != null ? userId : "");

        extraData.put("extraData", buildRewardParams(context));

        // The code id must parse as a long. Null becomes 0, and non-numeric text throws
        // NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"))
                .rewardCallbackExtraData(extraData)
                .build();
        // KsRewardVideoListener stores the loaded ad through setRewardVideoAd.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardVideoListener(this, loadAd));
    }

    @Override
    public void showAd() {
        // Landscape only when the activity's configuration reports landscape. With no activity,
        // resources or configuration it falls back to portrait.
        boolean isLand = Intrinsics.areEqual(getActivity() != null && getActivity().getResources() != null && getActivity().getResources().getConfiguration() != null ? getActivity().getResources().getConfiguration().orientation : Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE);
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(isLand).build();
        if (rewardVideoAd != null) {
            // Shows on getActivity(), not on the context saved in loadAd.
            rewardVideoAd.showRewardVideoAd(getActivity(), playConfig);
        }
    }

    @NotNull
    @Override
    public Function1 getLoadCallback() {
        return mLoadCallBack;
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData winData, @Nullable BinddingData loseData) {
        if (rewardVideoAd != null) {
            // A win sends both prices: the winner's price and the runner-up's.
            rewardVideoAd.setBidEcpm(BaseLoadAd.resolvePrice(winData), BaseLoadAd.resolvePrice(loseData));
        }
    }

    @Override
    public void onBiddingFailed(BinddingData winData) {
        // Requires a non-null winData. adnType is 1 when the winner is also Kuaishou and 2
        // otherwise, with adnName taken from the winner's source.
        AdExposureFailedReason failedReason = new AdExposureFailedReason();
        failedReason.winEcpm = BaseLoadAd.resolvePrice(winData);
        if (winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null && Intrinsics.areEqual(winData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_KS.getCode())) {
            failedReason.adnType = 1;
        } else {
            failedReason.adnType = 2;
            // Both CSJ and CSJ_GroMore winners report as "chuanshanjia". Sources not listed report
            // as "other".
            if (winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null && (Intrinsics.areEqual(winData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(winData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_CSJ_GroMore.getCode()))) {
                failedReason.adnName = "chuanshanjia";
            } else if (winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null && Intrinsics.areEqual(winData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_GDT.getCode())) {
                failedReason.adnName = "guangdiantong";
            } else if (winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null && Intrinsics.areEqual(winData.getMAdLoad().getAdSource().getCode(), SdkEnum.TYPE_BD.getCode())) {
                failedReason.adnName = "baidu";
            } else {
                failedReason.adnName = "other";
            }
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.reportAdExposureFailed(2, failedReason);
        }
    }

    @Override
    public boolean isReady() {
        // Ready once the listener has stored an ad.
        return rewardVideoAd != null;
    }

    @Override
    public void destroy2() {
        // Only drops the reference; no SDK release call is made.
        rewardVideoAd = null;
    }
}
