package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Pair;

import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads and shows a reward video through TTAdSdk, using a GroMore mediation slot when the ad
 * source code matches TYPE_CSJ_GroMore.
 */
public final class CsjRewardVideoLoader extends BaseLoadAd {

    @Nullable
    public TTRewardVideoAd rewardVideoAd;
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String adTag = "loadRewardVideo___Csj";

    public CsjRewardVideoLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        loadCallback = mLoadCallBack;
    }

    public static String getAdTag(CsjRewardVideoLoader loader) {
        return loader.adTag;
    }

    public static void setRewardVideoAd(CsjRewardVideoLoader loader, TTRewardVideoAd ad) {
        loader.rewardVideoAd = ad;
    }

    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        setAdLoad(loadAd);
        // The cast throws ClassCastException unless context is an Activity; createAdNative and the
        // orientation check both use it.
        activity = (Activity) context;
        LoadAd adLoad = getAdLoad();
        // A missing load, source or code falls back to an empty code, so the comparisons below
        // never see null.
        String code = adLoad != null && adLoad.getAdSource() != null && adLoad.getAdSource().getCode() != null ? adLoad.getAdSource().getCode() : "";
        if (code.equals(SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adTag = "loadRewardVideo_gromore";
        } else {
            adTag = "loadRewardVideo___Csj";
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        Resources resources = activity != null ? activity.getResources() : null;
        // A null activity, resources or configuration counts as not landscape, giving slot
        // orientation 1; landscape gives 2.
        boolean isLand = (resources != null) && (resources.getConfiguration() != null) && (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // GroMore slots pass the reward params as a mediation extra and ask for adapter load-error
        // details; plain slots carry the user id and the params as media extra instead.
        mTTAdNative.loadRewardVideoAd(code.equals(SdkEnum.TYPE_CSJ_GroMore.getCode()) ? new AdSlot.Builder().setCodeId(loadAd.getCodeId())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra", buildRewardParams(context))
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build())
                .setOrientation(isLand ? 2 : 1)
                .build() : new AdSlot.Builder().setCodeId(loadAd.getCodeId())
                .setUserID(loadAd.getUserId())
                .setMediaExtra(buildRewardParams(context))
                .setOrientation(isLand ? 2 : 1)
                .build(), new RewardVideoCallback(this, loadAd));
    }

    @Override
    public boolean isReady() {
        // Ready as soon as an ad has been stored through setRewardVideoAd; no further validity
        // check is made.
        return rewardVideoAd != null;
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(getActivity());
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new TtRewardAdListener(this));
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData loserData, BinddingData winData) {
    }

    @Override
    public void onBiddingFailed(BinddingData winData) {
    }

    @Override
    public void destroy2() {
        // Only drops the reference; the ad object itself gets no destroy call here.
        this.rewardVideoAd = null;
    }

    public Function1 getLoadCallBack() {
        return loadCallback;
    }

}
