package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.fl.saas.adx.api.FLSpread;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FunLink splash adapter. FLSpread does the request and bidding reports, while spreadAd does the
 * display. Until setSpreadAd supplies spreadAd, isReady is false and showAd does nothing.
 */
public final class FunLinkSplashAdapter extends BaseLoadAd {
    @Nullable
    public FLSpread spread;
    @Nullable
    public SpreadLoadListener.SpreadAd spreadAd;
    @NotNull
    public String tag = "loadSplash___FunLink";
    @Nullable
    public Activity activity53;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    public static final String getTag(FunLinkSplashAdapter adapter) {
        return adapter.tag;
    }

    public static final void setSpreadAd(FunLinkSplashAdapter adapter, SpreadLoadListener.SpreadAd spreadAd) {
        adapter.spreadAd = spreadAd;
    }

    public FunLinkSplashAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadAd) {
        this.loadCallBack = mLoadAd;
    }

    public void load(Context context, LoadAd loadAd) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity53 = (Activity) context;
        setAdLoad(loadAd);
        // Both the load listener and the display listener are bound before requestSpread, so no
        // event from this request is missed.
        spread = new FLSpread.Builder(activity53).setKey(loadAd.getCodeId()).setSpreadLoadListener(new SpreadAdLoadCallback(this, loadAd)).setSpreadListener(new FlSplashListener(this, loadAd)).build();
        if (spread != null) {
            spread.requestSpread();
        }
    }

    @Override
    public void onBiddingSuccess(BinddingData mLoadAd, BinddingData mSecondLoadAd) {
        if (spread != null)
            spread.biddingResultUpload(true, resolvePrice(mLoadAd), resolvePrice(mSecondLoadAd));
    }

    @Override
    public void onBiddingFailed(BinddingData mLoadAd) {
        if (spread != null)
            spread.biddingResultUpload(false, resolvePrice(mLoadAd), 0);
    }

    @Override
    public void destroy2() {
        if (spread != null) {
            spread.destroy();
        }
        // Both references are cleared, so after destroy, bidding reports, isReady and showAd all
        // do nothing.
        spread = null;
        spreadAd = null;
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
        AdUtils.logWarn(tag + "___isReady=" + (spreadAd != null ? spreadAd.isAdReady() : null), getAdLoad());
        return (spreadAd != null ? spreadAd.isAdReady() : false) && spreadAd != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        // With no container or no loaded ad, the show is skipped without any callback.
        if (container != null && spreadAd != null) spreadAd.show(container);
    }
}
