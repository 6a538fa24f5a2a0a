/*
 * Loads a native express feed ad through PtgAdSdk and reports bidding outcomes to it. load stores
 * the context and LoadAd and passes a NativeExpressLoadListener to the SDK. load does not assign
 * nativeAd itself; the ad is stored through setNativeAd or the field. The bidding hooks and
 * destroy2 act on nativeAd only when it is set.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.PtgAdSdk;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdSlot;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PtgFeedLoader extends BaseLoadAd {

    @Nullable public PtgNativeExpressAd nativeAd;

    @NotNull public String tag = "loadFeed___Fanwei";

    @NotNull public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @Nullable public Context context;

    public static final PtgNativeExpressAd getNativeAd(PtgFeedLoader loader) {
        return loader.nativeAd;
    }

    public static final String getTag(PtgFeedLoader loader) {
        return loader.tag;
    }

    public static final void setNativeAd(PtgFeedLoader loader, PtgNativeExpressAd nativeAd) {
        loader.nativeAd = nativeAd;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.context = context;
        setAdLoad(loadAd);

        // The slot carries only the code id from LoadAd.
        AdSlot adSlot = new AdSlot.Builder().setPtgSlotId(loadAd.getCodeId()).build();
        PtgAdSdk.get().loadNativeExpressAd(context, adSlot, new NativeExpressLoadListener(this, loadAd));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showAd() {

    }

    @Override
    public void onBiddingSuccess(@Nullable BinddingData winBD, @Nullable BinddingData loseBD) {
        if (nativeAd != null) {
            // Passes the price resolved from winBD, then the price resolved from loseBD.
            nativeAd.notifyBidWin(BaseLoadAd.resolvePrice(winBD), BaseLoadAd.resolvePrice(loseBD));
        }
    }

    @Override
    public void onBiddingFailed(@Nullable BinddingData loseBD) {
        // loseBD must be non-null here, because getMAdLoad is called on it directly.
        AdBidLossReason reason = new AdBidLossReason();
        LoadAd sourceAdLoad = loseBD.getMAdLoad();
        String sourceCode = null;
        if (sourceAdLoad != null && sourceAdLoad.getAdSource() != null) {
            sourceCode = sourceAdLoad.getAdSource().getCode();
        }
        // A missing adLoad or source leaves sourceCode null, which matches no code and selects
        // 1002.
        if (Intrinsics.areEqual(sourceCode, SdkEnum.TYPE_MiPaiSDK.getCode())) {
            reason.setLossCode("1001");
        } else {
            reason.setLossCode("1002");
        }
        String code = null;
        // This reads the same loseBD adLoad as above, so one source decides both the loss code and
        // the win id.
        LoadAd winAdLoad = loseBD.getMAdLoad();
        if (winAdLoad != null && winAdLoad.getAdSource() != null) {
            code = winAdLoad.getAdSource().getCode();
        }
        // Example: a TYPE_KS source gives loss code 1002 and win id 104; TYPE_CSJ and
        // TYPE_CSJ_GroMore share 101; any unlisted or null code gives -1.
        if (Intrinsics.areEqual(code,SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(code,SdkEnum.TYPE_CSJ_GroMore.getCode())) {
            reason.setWinAdnId("101");
        } else if (Intrinsics.areEqual(code,SdkEnum.TYPE_GDT.getCode())) {
            reason.setWinAdnId("102");
        } else if (Intrinsics.areEqual(code,SdkEnum.TYPE_BD.getCode())) {
            reason.setWinAdnId("103");
        } else if (Intrinsics.areEqual(code,SdkEnum.TYPE_KS.getCode())) {
            reason.setWinAdnId("104");
        } else if (Intrinsics.areEqual(code,SdkEnum.TYPE_SigMob.getCode())) {
            reason.setWinAdnId("110");
        } else {
            reason.setWinAdnId("-1");
        }
        // The win price is the value resolved from loseBD.
        reason.setWinPrice(BaseLoadAd.resolvePrice(loseBD));

        // The reason is built even when nativeAd is null, but it is sent only when an ad exists.
        if (nativeAd != null) {
            nativeAd.notifyBidLoss(reason);
        }
    }

    @Override
    public void destroy2() {
        if (nativeAd != null) {
            // After this call nativeAd is null, so later bidding calls send nothing.
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    public PtgFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        loadCallback = mLoadCallBack;
    }

    public final Function1 getLoadCallback() {
        return loadCallback;
    }
}
