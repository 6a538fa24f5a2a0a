package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.core.basead.adx.api.IATAdxHandler;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner ad backed by ATBannerView. TopOnBannerListener receives load events. Bidding results go
 * to the top ad's ADX handler.
 */
public final class TopOnBannerAd extends BaseLoadAd {
    @NotNull
    public String TAG;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack;

    @Nullable
    public ATBannerView bannerView;

    @Nullable
    public Activity activity;

    public TopOnBannerAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.mLoadCallBack = mLoadCallBack;
        this.TAG = "loadBanner___TopOn";
    }

    public static ATBannerView getBannerView(TopOnBannerAd ad) {
        return ad.bannerView;
    }

    public static String getTag(TopOnBannerAd ad) {
        return ad.TAG;
    }

    @Override
    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        activity = (Activity) context;
        setAdLoad(loadAd);
        // The view is built from the passed context, and the placement comes from codeId.
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(loadAd.getCodeId());
        if (bannerView != null) {
            bannerView.setBannerAdListener(new TopOnBannerListener(this, loadAd));
        }
        if (bannerView != null) {
            bannerView.loadAd();
        }
    }

    @Override
    public void showAd() {
        // The container is cleared first so the banner is its only child.
        if (getContainer() != null) {
            getContainer().removeAllViews();
        }
        if (getContainer() != null) {
            getContainer().addView(bannerView);
        }
    }

    @NotNull
    @Override
    public Function1 getLoadCallback() {
        return mLoadCallBack;
    }

    @Override
    public void onBiddingSuccess(BinddingData winData, BinddingData loseData) {
        // Returns without notifying if there is no banner, no status, or no top ad info.
        ATAdStatusInfo atAdStatusInfo = bannerView != null ? bannerView.checkAdStatus() : null;
        if (atAdStatusInfo == null) {
            return;
        }
        ATAdInfo atTopAdInfo = atAdStatusInfo.getATTopAdInfo();
        if (atTopAdInfo == null) {
            return;
        }
        HashMap<String, Object> extMap = new HashMap<>();
        double ecpm = BaseLoadAd.resolvePrice(loseData);
        double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
        // Divides the RMB price by the USD-to-RMB rate, e.g. 70 at rate 7.0 gives 10.0. A rate of
        // 0 or less passes the price unconverted.
        double secondPrice = usdChangeToRmbRate > 0 ? ecpm / usdChangeToRmbRate : ecpm;
        extMap.put("second_price", secondPrice);
        // Requires a non-null loseData. bidding_name is empty when it has no load or no ad source.
        String biddingSdkName = loseData.getMAdLoad() != null && loseData.getMAdLoad().getAdSource() != null ?
                loseData.getMAdLoad().getAdSource().name() : "";
        extMap.put("bidding_name", biddingSdkName);
        IATAdxHandler adxHandler = atTopAdInfo.getAdxHandler();
        if (adxHandler != null) {
            adxHandler.notifyWin(extMap);
        }
    }

    @Override
    public void onBiddingFailed(BinddingData winData) {
        ATAdStatusInfo atAdStatusInfo = bannerView != null ? bannerView.checkAdStatus() : null;
        if (atAdStatusInfo == null) {
            return;
        }
        ATAdInfo atTopAdInfo = atAdStatusInfo.getATTopAdInfo();
        if (atTopAdInfo == null) {
            return;
        }
        HashMap<String, Object> extMap = new HashMap<>();
        String biddingSdkName = winData.getMAdLoad() != null && winData.getMAdLoad().getAdSource() != null ?
                winData.getMAdLoad().getAdSource().name() : "";
        extMap.put("bidding_name", biddingSdkName);
        IATAdxHandler adxHandler = atTopAdInfo.getAdxHandler();
        if (adxHandler != null) {
            double ecpm = BaseLoadAd.resolvePrice(winData);
            double usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate();
            // Converted the same way as the win price, and only when an ADX handler exists.
            double loseCpm = usdChangeToRmbRate > 0 ? ecpm / usdChangeToRmbRate : ecpm;
            adxHandler.notifyLose(IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL, loseCpm, extMap);
        }
    }

    @Override
    public boolean isReady() {
        // True as soon as the view exists, not only after a successful load.
        return bannerView != null;
    }

    @Override
    public void destroy2() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
