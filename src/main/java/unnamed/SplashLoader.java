/*
 * Loads a splash ad through the native-ad API and answers bidding results with win or loss
 * notices. load keeps the Context and LoadAd, creates the NativeAd with a FeedAdEventListener and
 * fixed numeric settings, then loads it at a width taken from the LoadAd. setSplashView is the
 * static hook that stores the rendered view. Both bidding methods map the other bidder's ad source
 * to a network id and do nothing while splashAd is null. destroy2 releases the ad and drops both
 * references.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.beizi.fusion.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashLoader extends BaseLoadAd {

    /**
     * Set by load; kept for later use of this loader.
     */
    @Nullable
    public Context context;

    /**
     * Created by load and cleared by destroy2.
     */
    @Nullable
    public NativeAd splashAd;

    /**
     * Stored through setSplashView and cleared by destroy2.
     */
    @Nullable
    public View splashView;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag = "loadSplash___BeiZi";

    public SplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final NativeAd getSplashAd(SplashLoader loader) {
        return loader.splashAd;
    }

    public static final View getSplashView(SplashLoader loader) {
        return loader.splashView;
    }

    public static final void setSplashView(SplashLoader loader, View splashView) {
        loader.splashView = splashView;
    }

    public static final String getTag(SplashLoader loader) {
        return loader.tag;
    }

    @Override
    public boolean isReady() {
        // Readiness is not tracked here; this loader always reports ready.
        return true;
    }

    @Override
    public void showAd() {
    }

    public void load(@NotNull Context mContext, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = mContext;
        setAdLoad(loadAd);
        // The ad is stored in the field before loading, so listener callbacks and destroy2 can
        // reach it.
        NativeAd splash = this.splashAd = new NativeAd(mContext, loadAd.getCodeId(), new FeedAdEventListener(this, loadAd), 5000L, 1);
        // A negative width means full screen width; a missing width falls back to 370
        Integer width = loadAd.getWidth();
        Number number;
        // A null width counts as 0, which is not negative, so it reaches the else branch and
        // becomes 370; -1 uses the screen width in dp; 320 is used as is.
        if ((width != null ? width.intValue() : 0) < 0) {
            number = AdUtils.getScreenWidthDp(mContext);
        } else {
            Integer width2 = loadAd.getWidth();
            number = width2 != null ? width2.intValue() : 370;
        }
        // Height is passed as 0.0f, so only the width is fixed.
        splash.loadAd(number.floatValue(), 0.0f);
    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData losecBiddingData, @Nullable BinddingData winsBiddingData) {
        String adnId;
        LoadAd mAdLoad = winsBiddingData.getMAdLoad();
        // A missing LoadAd, source or code leaves code null, which matches none of the cases below
        // and yields 9999.
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        String code = adSource != null ? adSource.getCode() : null;
        // Bidding network id of the other ad source
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adnId = "1013";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            adnId = "1012";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            adnId = "1019";
        } else {
            adnId = Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999";
        }
        HashMap map = new HashMap();
        // Every value in this map is a String, unlike DrawAdLoader and InterstitialLoader, which
        // send numbers.
        map.put("winPrice", String.valueOf(resolvePrice(losecBiddingData)));
        map.put("adnId", adnId);
        map.put("highestLossPrice", String.valueOf(resolvePrice(winsBiddingData)));
        NativeAd splash = this.splashAd;
        if (splash != null) {
            splash.sendWinNotificationWithInfo(map);
        }
    }

    @Override
    public void onBiddingFailed(@NotNull BinddingData winsBiddingData) {
        String adnId;
        LoadAd mAdLoad = winsBiddingData.getMAdLoad();
        // The same mapping as in onBiddingSuccess: the two CSJ codes, GDT, KS and BD each get
        // their own id, and anything else, null included, gets 9999.
        SdkEnum adSource = mAdLoad != null ? mAdLoad.getAdSource() : null;
        String code = adSource != null ? adSource.getCode() : null;
        // Bidding network id of the winning ad source
        if (Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            adnId = "1013";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
            adnId = "1012";
        } else if (Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode())) {
            adnId = "1019";
        } else {
            adnId = Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "1018" : "9999";
        }
        HashMap map = new HashMap();
        map.put("winPrice", String.valueOf(resolvePrice(winsBiddingData)));
        map.put("adnId", adnId);
        // The loss reason is the same fixed string for every loss.
        map.put("lossReason", "999");
        NativeAd splash = this.splashAd;
        if (splash != null) {
            splash.sendLossNotificationWithInfo(map);
        }
    }

    @Override
    public void destroy2() {
        NativeAd splash = this.splashAd;
        if (splash != null) {
            splash.destroy();
        }
        // Both fields are cleared, so no view is held afterwards and a second destroy2 does
        // nothing.
        this.splashAd = null;
        this.splashView = null;
    }

    public Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
