/*
 * Loads a TapTap banner and puts it into the container inherited from BaseLoadAd. load must run
 * first: it stores the context and LoadAd, creates the TapAdNative and hands a BannerListener the
 * request's result. The banner field is filled only through setBanner and is cleared by destroy2;
 * isReady and showAd both read it. The bidding hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.Unit;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapBannerLoader extends BaseLoadAd {

    @Nullable
    public TapAdNative adNative;

    @Nullable
    public TapBannerAd banner;

    @Nullable
    public Context context;

    /**
     * Receives (success, loader) pairs; it is exposed through getLoadCallBack to whoever finishes
     * the load.
     */
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallBack;

    @NotNull
    public String tag = "loadBanner___TapTap";

    public TapBannerLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        this.loadCallBack = mLoadCallBack;
    }

    /**
     * Static accessors to the banner and tag, taking the loader as an argument.
     */
    public static final TapBannerAd getBanner(TapBannerLoader loader) {
        return loader.banner;
    }

    public static final String getTag(TapBannerLoader loader) {
        return loader.tag;
    }

    public static final void setBanner(TapBannerLoader loader, TapBannerAd banner) {
        loader.banner = banner;
    }

    @Override
    public boolean isReady() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.tag);
        sb.append("___isReady=");
        TapBannerAd tapBannerAd = this.banner;
        sb.append(tapBannerAd != null ? Boolean.valueOf(tapBannerAd.isValid()) : null);
        AdUtils.logWarn(sb.toString(), getAdLoad());
        TapBannerAd tapBannerAd2 = this.banner;
        return (tapBannerAd2 != null ? tapBannerAd2.isValid() : false) && this.banner != null;
    }

    @Override
    public void showAd() {
        ViewGroup container = getContainer();
        // Existing children are removed first, so the container holds only this banner. Without a
        // container, nothing is shown.
        if (container != null) {
            container.removeAllViews();
            TapBannerAd tapBannerAd = this.banner;
            container.addView(tapBannerAd != null ? tapBannerAd.getBannerView() : null);
        }
    }

    @Override
    public void destroy2() {
        TapBannerAd tapBannerAd = this.banner;
        if (tapBannerAd != null) {
            tapBannerAd.dispose();
        }
        this.banner = null;
    }

    @Override
    public void onBiddingSuccess(BinddingData binddingData, BinddingData binddingData2) {
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
    }

    public final Function1 getLoadCallBack() {
        return this.loadCallBack;
    }

    public final void load(Context context, LoadAd loadAd) {
        this.context = context;
        // The LoadAd is stored before the request, because isReady and other logging read it back
        // through getAdLoad.
        setAdLoad(loadAd);
        this.adNative = TapAdManager.get().createAdNative(context);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The code id must parse as a long, for example "945" becomes 945L; a null id requests
        // space 0.
        builder.withSpaceId(Long.parseLong(loadAd.getCodeId() != null ? loadAd.getCodeId() : "0"));
        AdRequest build = builder.build();
        TapAdNative tapAdNative = this.adNative;
        if (tapAdNative != null) {
            // The listener gets both this loader and the LoadAd, so it can store the banner here
            // and log against the same request.
            tapAdNative.loadBannerAd(build, new BannerListener(this, loadAd));
        }
    }
}
