/*
 * Wraps the SDK's splash ad behind BaseLoadAd. load records the LoadAd, builds a request sized to
 * the screen and starts loading, with SDK events going to an AdgainSplashListener that holds this
 * adapter and the LoadAd. After the auction the host reports the outcome through onBiddingSuccess
 * or onBiddingFailed, checks isReady before showAd, and calls destroy2 to release the ad. splashAd
 * is null before load and after destroy2, so each method that uses it checks for null first.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.adgain.sdk.api.AdRequest;
import com.adgain.sdk.api.SplashAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdgainSplashAdapter extends BaseLoadAd {
    @NotNull
    public String tag = "loadSplash___Adgain";
    @Nullable
    public SplashAd splashAd;
    @Nullable
    public Context context;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    public static final SplashAd getSplashAd(AdgainSplashAdapter adapter) {
        return adapter.splashAd;
    }

    public static final String getTag(AdgainSplashAdapter adapter) {
        return adapter.tag;
    }

    /**
     * Holds the host callback, typed to receive a Pair of load success and the adapter.
     */
    public AdgainSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadAd) {
        this.loadCallBack = mLoadAd;
    }

    public void load(Context context, LoadAd loadAd) {
        // Stored first, so getAdLoad returns this request in the readiness log.
        setAdLoad(loadAd);
        this.context = context;
        // The width comes from AdUtils and the height from the display metrics, so the request
        // asks for the full screen size. It carries an empty extension map.
        AdRequest request = new AdRequest.Builder().setCodeId(loadAd.getCodeId()).setWidth(AdUtils.getScreenWidthPx(context)).setHeight(context.getResources().getDisplayMetrics().heightPixels).setExtOption(new HashMap<String, Object>()).build();
        // The listener gets this adapter and the LoadAd so its callbacks can reach the adapter's
        // state.
        splashAd = new SplashAd(request, new AdgainSplashListener(this, loadAd), 5000);
        splashAd.loadAd();
    }

    @Override
    public void onBiddingSuccess(BinddingData mLoadAd, BinddingData mSecondLoadAd) {
        HashMap<String, Object> winMap = new HashMap<>();
        // The winner's price and the runner-up's price both pass through resolvePrice.
        winMap.put("expectCostPrice", resolvePrice(mLoadAd));
        winMap.put("highestLossPrice", resolvePrice(mSecondLoadAd));
        winMap.put("thirdMediation", "Tosin_AD");
        // A result that arrives before load or after destroy2 sends nothing.
        if (splashAd != null) splashAd.sendWinNotification(winMap);
    }

    @Override
    public void onBiddingFailed(BinddingData mLoadAd) {
        HashMap<String, Object> lossMap = new HashMap<>();
        lossMap.put("winPrice", resolvePrice(mLoadAd));
        lossMap.put("thirdMediation", "Tosin_AD");
        if (splashAd != null) splashAd.sendLossNotification(lossMap);
    }

    @Override
    public void destroy2() {
        if (splashAd != null) splashAd.destroyAd();
        // Clearing the field makes isReady false and showAd a no-op until the next load.
        splashAd = null;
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
        AdUtils.logWarn(tag + "___isReady=" + (splashAd != null ? splashAd.isReady() : false), getAdLoad());
        return (splashAd != null ? splashAd.isReady() : false) && splashAd != null;
    }

    @Override
    public void showAd() {
        // Shows into whatever container getContainer returns.
        if (splashAd != null) splashAd.showAd(getContainer());
    }
}
