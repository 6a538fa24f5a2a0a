/*
 * Loads and shows one splash ad through a SpreadManager and reports bidding outcomes back to it.
 * load creates the manager, starts the request with the app and slot ids, and attaches a
 * SplashSpreadListener that holds this wrapper and the LoadAd. The constructor's load callback
 * stays on the wrapper for that listener to read. showAd needs both a container from the base
 * class and a manager, and does nothing if either is missing. destroy2 releases the manager, after
 * which isReady is false and bidding notices are dropped.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.AdManager;
import com.jalnotra.open.SpreadManager;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpreadAdWrapper extends BaseLoadAd {
    @Nullable
    public Context context;
    @Nullable
    public SpreadManager spreadManager;

    @NotNull
    public String loadTag = "loadSplash___AdView";

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public SpreadAdWrapper(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    @Override
    public boolean isReady() {
        // Ready means only that a manager was created. It does not mean a load succeeded.
        return this.spreadManager != null;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);
        SpreadManager createSpreadAd = AdManager.createSpreadAd();
        this.spreadManager = createSpreadAd;
        if (createSpreadAd != null) {
            // The request starts before the listener is attached on the next lines.
            createSpreadAd.loadSpreadAd(this.context, loadAd.getAppId(), loadAd.getCodeId());
        }
        SpreadManager spreadManager = this.spreadManager;
        if (spreadManager != null) {
            spreadManager.setSpreadListener(new SplashSpreadListener(this, loadAd));
        }
    }

    @Override
    public final void showAd() {
        ViewGroup container = getContainer();
        if (container != null) {
            SpreadManager spreadManager = this.spreadManager;
            if (spreadManager != null) {
                spreadManager.showAd(container);
            }
        }
    }

    @NotNull
    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    @Override
    public void onBiddingSuccess(BinddingData winLoadBase, BinddingData loseLoadBase) {
        SpreadManager spreadManager = this.spreadManager;
        if (spreadManager != null) {
            // On a win the manager gets the losing bid's price.
            spreadManager.notifyWinPrice(BaseLoadAd.resolvePrice(loseLoadBase));
        }
    }

    @Override
    public void onBiddingFailed(BinddingData binddingData) {
        LoadAd adLoad = binddingData.getMAdLoad();
        String code = adLoad != null && adLoad.getAdSource() != null ? adLoad.getAdSource().getCode() : null;
        // The winner name comes from the winning bid's source code: either CSJ code gives "csj",
        // GDT gives "gdt", KS gives "ks", BD gives "bd". A missing load or source, or any
        // unmatched code, gives "other".
        String winnerName = Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code, SdkEnum.TYPE_CSJ_GroMore.getCode()) ? "csj" : Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode()) ? "gdt" : Intrinsics.areEqual(code, SdkEnum.TYPE_KS.getCode()) ? "ks" : Intrinsics.areEqual(code, SdkEnum.TYPE_SigMob.getCode()) ? "ks" : Intrinsics.areEqual(code, SdkEnum.TYPE_BD.getCode()) ? "bd" : "other";
        // The loss notice carries the winner's resolved price, the fixed reason string "1007" and
        // the winner name.
        AdLossInfo adLossInfo = new AdLossInfo(BaseLoadAd.resolvePrice(binddingData), "1007", winnerName);
        SpreadManager spreadManager = this.spreadManager;
        if (spreadManager != null) {
            spreadManager.notifyLossReason(adLossInfo);
        }
    }

    @Override
    public void destroy2() {
        SpreadManager spreadManager = this.spreadManager;
        if (spreadManager != null) {
            spreadManager.destroy();
            // The field is cleared only when a manager existed, so a second call does nothing.
            this.spreadManager = null;
        }
    }

    public static final SpreadManager getSpreadManager(SpreadAdWrapper spreadAdWrapper) {
        return spreadAdWrapper.spreadManager;
    }

    public static final String getLoadTag(SpreadAdWrapper spreadAdWrapper) {
        return spreadAdWrapper.loadTag;
    }

    /**
     * Returns the same loadTag as getLoadTag.
     */
    public static final String getTag(SpreadAdWrapper loader) {
        return loader.loadTag;
    }
}
