package unnamed;

import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loader for Kuaishou draw ads. drawAds holds the loaded ads that receive bidding reports.
 */
public final class KsDrawAdLoader extends BaseLoadAd {
    @Nullable
    public Context context;
    @NotNull
    public String adTag = "loadNativeAd___Ks";
    @Nullable
    public List<KsDrawAd> drawAds;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    public static final String getAdTag(KsDrawAdLoader loader) {
        return loader.adTag;
    }

    @Override
    public final boolean isReady() {
        // Reports ready unconditionally, and showAd does nothing.
        return true;
    }

    @Override
    public final void showAd() {
    }

    public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
        setAdLoad(loadAd);
        this.context = context;
        String codeId = loadAd.getCodeId();
        Integer loadCount = loadAd.getLoadCount();
        // A missing code id becomes 0 and a missing load count becomes 1. A non-numeric code id
        // makes parseLong throw before any request is made.
        KsScene ksSceneBuild = new KsScene.Builder(Long.parseLong(codeId == null ? "0" : codeId)).adNum(loadCount != null ? loadCount.intValue() : 1).build();
        KsAdSDK.getLoadManager().loadDrawAd(ksSceneBuild, new DrawAdListener(this, loadAd, context));
    }

    @Override
    public final void destroy2() {
        // Only the views are cleared; drawAds is kept, so bidding reports still reach the loaded
        // ads.
        getNativeAdViews().clear();
    }

    @Override
    public final void onBiddingSuccess(@NotNull BinddingData bidding, @NotNull BinddingData competitor) {
        if (this.drawAds != null) {
            for (KsDrawAd ksDrawAd : this.drawAds) {
                if (ksDrawAd != null) {
                    // Each ad receives its own price and the competitor's price.
                    ksDrawAd.setBidEcpm(resolvePrice(bidding), resolvePrice(competitor));
                }
            }
        }
    }

    @Override
    public final void onBiddingFailed(@NotNull BinddingData bidding) {
        // Tell Kuaishou which network won the bid
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        adExposureFailedReason.winEcpm = resolvePrice(bidding);
        LoadAd mAdLoad = bidding.getMAdLoad();
        SdkEnum source = mAdLoad != null ? mAdLoad.getAdSource() : null;
        String code = source != null ? source.getCode() : null;
        // adnType is 1 when the winner is also Kuaishou, otherwise 2 plus a network name. CSJ and
        // GroMore both map to "chuanshanjia", and an unknown or missing source maps to "other".
        if (Objects.equals(code, SdkEnum.TYPE_KS.getCode())) {
            adExposureFailedReason.adnType = 1;
        } else {
            adExposureFailedReason.adnType = 2;
            LoadAd mAdLoad2 = bidding.getMAdLoad();
            SdkEnum adSource = mAdLoad2 != null ? mAdLoad2.getAdSource() : null;
            String adSourceCode = adSource != null ? adSource.getCode() : null;
            if (Objects.equals(adSourceCode, SdkEnum.TYPE_CSJ.getCode()) || Objects.equals(adSourceCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
                adExposureFailedReason.adnName = "chuanshanjia";
            } else if (Objects.equals(adSourceCode, SdkEnum.TYPE_GDT.getCode())) {
                adExposureFailedReason.adnName = "guangdiantong";
            } else if (Objects.equals(adSourceCode, SdkEnum.TYPE_BD.getCode())) {
                adExposureFailedReason.adnName = "baidu";
            } else {
                adExposureFailedReason.adnName = "other";
            }
        }
        if (this.drawAds != null) {
            for (KsDrawAd ksDrawAd : this.drawAds) {
                if (ksDrawAd != null) {
                    // Every loaded draw ad receives the same loss report with reason code 2.
                    ksDrawAd.reportAdExposureFailed(2, adExposureFailedReason);
                }
            }
        }
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public KsDrawAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        this.loadCallback = mLoadCallBack;
    }
}
