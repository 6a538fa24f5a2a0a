package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.util.Pair;

import kotlin.Unit;

import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.wangmai.appsdkdex.ads.WMAdRewardVideo;
import com.wangmai.common.bean.WMAdSlot;
import com.wangmai.okhttp.utils.ThreadUtils;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 激励广告
 */
public final class WmRewardVideoAd extends BaseLoadAd {
    @Nullable
    public WMAdRewardVideo ad;
    @Nullable
    public Context activity;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;
    @NotNull
    public String isLoadComplete;

    // Accessors used by the load listener.
    public static final WMAdRewardVideo getAd(WmRewardVideoAd wrapper) {
        return wrapper.ad;
    }

    public static final String getIsLoadComplete(WmRewardVideoAd wrapper) {
        return wrapper.isLoadComplete;
    }

    public final void loadAd(Context context, LoadAd loadAd) {
        this.activity = context;
        setLoadAd(loadAd);
        Context activity = this.activity;
        int landscapeSlotOrientation = 1;
        Resources resources;
        Configuration configuration;
        int orientation;
        // Without a context, resources or configuration, orientation defaults to 1, which becomes
        // slot orientation 2.
        if (activity != null && (resources = activity.getResources()) != null
                && (configuration = resources.getConfiguration()) != null) {
            orientation = configuration.orientation;
        } else {
            orientation = 1;
        }
        // Device orientation 2 (landscape) maps to slot orientation 1, anything else to 2.
        WMAdSlot slot = new WMAdSlot.Builder().setSlotId(loadAd.getCodeId())
                .setOrientation(orientation != 2 ? 2 : landscapeSlotOrientation)
                .builder();
        this.ad = new WMAdRewardVideo(slot, new WMRewardVideoListener(this, loadAd));
        // The new ad object is logged before its load starts.
        Log.d("MaiMengRewardVideo", "\u521b\u5efa\u6fc0\u52b1\u5bf9\u8c61" + this.ad);
        WMAdRewardVideo ad = this.ad;
        if (ad != null) {
            ad.load();
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData data) {
        WMAdRewardVideo ad = this.ad;
        if (ad != null) {
            // Neither notice passes any price or network information. Both send null.
            ad.sendLossNotificationWithInfo(null);
        }
    }

    @Override
    public final void onBiddingSuccess(BinddingData data, BinddingData binddingData) {
        WMAdRewardVideo ad = this.ad;
        if (ad != null) {
            ad.sendWinNotificationWithInfo(null);
        }
    }

    @Override
    public final void destroy2() {
        // destroy is called before the reference is dropped, so later isReady and showAd calls see
        // no ad.
        WMAdRewardVideo ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        this.ad = null;
    }

    public WmRewardVideoAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        loadCallBack = mLoadCallBack;
        // This is the prefix of the isReady log line, for example
        // "loadRewardVideo___WM___isReady=false".
        isLoadComplete = "loadRewardVideo___WM";
    }

    public static final void showAdInternal(WmRewardVideoAd wrapper) {
        WMAdRewardVideo ad = wrapper.ad;
        if (ad != null) {
            ad.show(wrapper.getActivity());
        }
    }

    @Override
    public final boolean isReady() {
        StringBuilder builder = new StringBuilder().append(isLoadComplete).append("___isReady=");
        WMAdRewardVideo ad = this.ad;
        AdLogger.log(builder.append(ad != null ? Boolean.valueOf(ad.isReady()) : null).toString(), getLoadAd());
        WMAdRewardVideo currentAd = this.ad;
        // Returns false whenever no ad is held.
        return (currentAd != null ? currentAd.isReady() : false) && this.ad != null;
    }

    @Override
    public final void showAd() {
        Log.d("MaiMengRewardVideo", "\u5c55\u793a\u6fc0\u52b1\u89c6\u9891" + ad);
        // showAdInternal reads the ad field only when the UI thread runs it. If destroy2 runs
        // first, the show does nothing.
        ThreadUtils.runOnUIThread(() -> showAdInternal(this));
    }

    public final Function1 getLoadCallBack() {
        return loadCallBack;
    }
}
