package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoCommonLoader;
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader;
import com.meishu.sdk.core.s2s.ISBidding;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MeishuRewardVideoAd extends BaseLoadAd {
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public RewardVideoEventLoader loader;
    @Nullable
    public RewardVideoAd rewardVideoAd;
    @NotNull
    public String tag;
    @Nullable
    public Activity activity;

    public MeishuRewardVideoAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
        this.tag = "loadRewardVideo___Ms";
    }

    public static final RewardVideoAd getRewardVideoAd(MeishuRewardVideoAd meishuRewardVideoAd) {
        return meishuRewardVideoAd.rewardVideoAd;
    }

    public static final String getLogTag(MeishuRewardVideoAd meishuRewardVideoAd) {
        return meishuRewardVideoAd.tag;
    }

    public static final void setRewardVideoAd(MeishuRewardVideoAd meishuRewardVideoAd, RewardVideoAd rewardVideoAd) {
        meishuRewardVideoAd.rewardVideoAd = rewardVideoAd;
    }

    /**
     * The context must be an Activity, or the cast throws. A null code id becomes an empty pid.
     * One ad is requested, sized to the full screen width and height in pixels.
     */
    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        String codeId = loadAd.getCodeId();
        MsAdSlot build = new MsAdSlot.Builder().setPid(codeId == null ? "" : codeId).setFetchCount(1).setWidth(AdUtils.getScreenWidthPx(context)).setHeight(context.getResources().getDisplayMetrics().heightPixels).setIsHideSkipBtn(false).build();
        RewardVideoEventLoader rewardVideoEventLoader = new RewardVideoEventLoader(context, build, new RewardVideoLoadListener(this, loadAd));
        // The loader is kept so destroy() can release it.
        this.loader = rewardVideoEventLoader;
        rewardVideoEventLoader.loadAd();
        Log.e("请求美数广告", "开始请求");
    }

    /**
     * The loss notice sends the resolved winning price and fixed lossReason and adnId values. It
     * is sent only after rewardVideoAd has been set.
     */
    @Override
    public final void onBiddingFailed(BinddingData bindingResult) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("winPrice", Integer.valueOf(resolvePrice(bindingResult)));
        hashMap.put("lossReason", 10001);
        hashMap.put("adnId", 2);
        ISBidding bidding = this.rewardVideoAd;
        if (bidding != null) {
            bidding.sendLossNotification(hashMap);
        }
    }

    /**
     * Ready only means an ad object was stored through setRewardVideoAd; it is not checked any
     * further.
     */
    @Override
    public final boolean isReady() {
        return rewardVideoAd != null;
    }

    @Override
    public final void showAd() {
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(getActivity());
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    /**
     * The win notice sends the expected cost and the highest losing price, both resolved from the
     * bidding data.
     */
    @Override
    public final void onBiddingSuccess(BinddingData bindingJsonResult, BinddingData bindingJsonResult2) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("expectCostPrice", Integer.valueOf(resolvePrice(bindingJsonResult)));
        hashMap.put("highestLossPrice", Integer.valueOf(resolvePrice(bindingJsonResult2)));
        ISBidding bidding = this.rewardVideoAd;
        if (bidding != null) {
            bidding.sendWinNotification(hashMap);
        }
    }

    /**
     * Clears both references, so isReady() returns false and showAd() does nothing afterwards.
     */
    @Override
    public final void destroy() {
        RewardVideoCommonLoader rewardVideoCommonLoader = this.loader;
        if (rewardVideoCommonLoader != null) {
            rewardVideoCommonLoader.destroy();
        }
        this.loader = null;
        this.rewardVideoAd = null;
    }
}
