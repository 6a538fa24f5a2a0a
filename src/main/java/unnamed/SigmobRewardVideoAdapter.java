package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sigmob reward-video adapter. It loads through WindRewardVideoAd and reports bidding results back
 * to Sigmob, with prices taken from resolvePrice.
 */
public final class SigmobRewardVideoAdapter extends BaseLoadAd {
    @NotNull
    public String tag = "loadRewardVideo___Sigmob";
    @Nullable
    public WindRewardVideoAd rewardVideoAd;
    @Nullable
    public Activity activity52;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    /**
     * Static accessor. It returns null before load and after destroy2.
     */
    public static final WindRewardVideoAd getRewardVideoAd(SigmobRewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    public static final String getTag(SigmobRewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public SigmobRewardVideoAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadAd) {
        this.loadCallBack = mLoadAd;
    }

    /**
     * 加载激励视频
     */
    public void load(Context context, LoadAd loadAd) {
        // The context must be an Activity. Any other Context throws ClassCastException here,
        // before anything is requested.
        activity52 = (Activity) context;
        setAdLoad(loadAd);
        HashMap<String, Object> optionsMap = new HashMap<>();
        // The reward params go nested under the "extraData" key, not at the top level of the
        // options map.
        Map<String, Object> extraDataMap = buildRewardParams(context);
        optionsMap.put("extraData", extraDataMap);
        // A null user id is sent as an empty string, so the request never carries a null user id.
        WindRewardAdRequest rewardAdRequest = new WindRewardAdRequest(loadAd.getCodeId(), loadAd.getUserId() == null ? "" : loadAd.getUserId(), optionsMap);
        rewardVideoAd = new WindRewardVideoAd(rewardAdRequest);
        // The listener is attached before loadAd, so no callback from this request arrives without
        // one.
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListenerAdapter(this, loadAd));
        rewardVideoAd.loadAd();
    }

    @Override
    public void onBiddingSuccess(BinddingData mLoadAd, BinddingData mSecondLoadAd) {
        HashMap<String, Object> options = new HashMap<>();
        // The win report carries this ad's price as the auction price and the second bidder's
        // price as the highest loss price.
        options.put("AUCTION_PRICE", resolvePrice(mLoadAd));
        options.put("HIGHEST_LOSS_PRICE", resolvePrice(mSecondLoadAd));
        options.put("CURRENCY", "CNY");
        if (rewardVideoAd != null)
            rewardVideoAd.sendWinNotificationWithInfo(options);
    }

    @Override
    public void onBiddingFailed(BinddingData mLoadAd) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("AUCTION_PRICE", resolvePrice(mLoadAd));
        options.put("CURRENCY", "CNY");
        // Every loss is reported with the low-price reason.
        options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
        LoadAd loadAd = mLoadAd.getMAdLoad();
        // The winning source maps to ADN_ID as follows: CSJ and CSJ_GroMore give "2", GDT "3", KS
        // "4", BD "5" and SigMob "1". Any other code, or a null loadAd or ad source, gives
        // "10001".
        if (Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            options.put("ADN_ID", "2");
        } else if (Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_GDT.getCode())) {
            options.put("ADN_ID", "3");
        } else if (Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_KS.getCode())) {
            options.put("ADN_ID", "4");
        } else if (Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_BD.getCode())) {
            options.put("ADN_ID", "5");
        } else if (Intrinsics.areEqual(loadAd != null ? loadAd.getAdSource() != null ? loadAd.getAdSource().getCode() : null : null, SdkEnum.TYPE_SigMob.getCode())) {
            options.put("ADN_ID", "1");
        } else {
            options.put("ADN_ID", "10001");
        }
        // If no ad was loaded, or the ad was already destroyed, no loss notice is sent.
        if (rewardVideoAd != null)
            rewardVideoAd.sendLossNotificationWithInfo(options);
    }

    @Override
    public void destroy2() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        // The field is cleared after destroy, so later isReady, showAd and bidding calls do
        // nothing.
        rewardVideoAd = null;
    }

    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> getLoadCallBack() {
        return loadCallBack;
    }

    /**
     * 返回是否能展示广告
     *
     * @return true能展示，false不能展示
     */
    @Override
    public boolean isReady() {

        // The log shows "null" when no ad object exists.
        AdUtils.logWarn(tag + "___isReady=" + (rewardVideoAd != null ? rewardVideoAd.isReady() : null), getAdLoad());
        return (rewardVideoAd != null ? rewardVideoAd.isReady() : false) && rewardVideoAd != null;
    }

    @Override
    public void showAd() {
        if (rewardVideoAd != null) rewardVideoAd.show(null);
    }
}
