package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.starsads.sa.api.SAAdBanner;
import com.starsads.sa.api.SAAdManager;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner loader for the SA SDK; isReady only means a banner object exists, not that its load has
 * finished.
 */
public final class SaBannerLoader extends BaseLoadAd {

    @Nullable
    public SAAdBanner banner;
    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String adTag = "loadInterstitial___ZC";

    public SaBannerLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        loadCallback = mLoadCallBack;
    }

    public static SAAdBanner getBanner(SaBannerLoader loader) {
        return loader.banner;
    }

    public static String getAdTag(SaBannerLoader loader) {
        return loader.adTag;
    }

    public void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        activity = (Activity) context;
        setAdLoad(loadAd);
        // The listener is attached before load() so no load result is missed; a null banner skips
        // both steps.
        banner = SAAdManager.createBannerAd(activity, null, loadAd.getCodeId());
        if (banner != null) {
            banner.setADListener(new SaBannerListener(this, loadAd));
        }
        if (banner != null) {
            banner.load();
        }
    }

    @Override
    public boolean isReady() {
        return banner != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        if (container != null) {
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            if (lp != null) {
                Point point = new Point();
                // If the display can't be reached, point stays at 0,0 and the container is sized
                // to zero.
                if (activity != null && activity.getWindowManager() != null && activity.getWindowManager().getDefaultDisplay() != null) {
                    activity.getWindowManager().getDefaultDisplay().getSize(point);
                }
                lp.width = point.x;
                // Height follows width at a 6.4 ratio: a 1080 px wide screen gives 1080 / 6.4 =
                // 168.75, rounded to 169 px.
                lp.height = Math.round(lp.width / 6.4f);
                container.setLayoutParams(lp);
                // Clears earlier content so only this banner's view sits in the container.
                container.removeAllViews();
                container.addView(banner != null ? banner.getBannerAdView() : null);
                if (banner != null) {
                    banner.show();
                }
            }
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData loserData, BinddingData winData) {
        if (banner != null) {
            // Reports the auction outcome to the SA SDK with the price taken from the winning bid.
            banner.doBiding(true, resolvePrice(winData));
        }
    }

    @Override
    public void onBiddingFailed(BinddingData winData) {
        if (banner != null) {
            banner.doBiding(false, resolvePrice(winData));
        }
    }

    @Override
    public void destroy2() {
        if (banner != null) {
            banner.destroy();
        }
        this.banner = null;
    }

    public Function1 getLoadCallBack() {
        return loadCallback;
    }

}
