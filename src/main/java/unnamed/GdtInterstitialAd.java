/*
 * Wraps the UnifiedInterstitialAD SDK object as a BaseLoadAd adapter that runs either as a
 * full-screen or a regular interstitial. load creates the SDK ad with a listener and picks the
 * load call from the LoadAd's layout type; showAd reads the same layout type from the stored
 * LoadAd to pick the matching show call. The bidding methods send win or loss notifications, and
 * the loss reason depends on lostFlag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GDT unified interstitial adapter. lostFlag starts false and is changed only through
 * setLostFlag.
 */
public final class GdtInterstitialAd extends BaseLoadAd {
  @Nullable
  public UnifiedInterstitialAD gdtAd;
  @Nullable
  public Activity activity;
  @NotNull
  public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
  @NotNull
  public String logTag;
  @Nullable
  public Boolean lostFlag;
  public GdtInterstitialAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
    super();
    this.loadCallback = mLoadCallBack;
    this.logTag = "loadInterstitial___GDT";
    this.lostFlag = false;
  }
  public final void load(Context context, LoadAd loadAd) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(loadAd, "loadAd");
    this.setAdLoad(loadAd);
    Activity activity = (Activity)context;
    this.activity = activity;
    // The listener gets this adapter and the LoadAd, and it is registered at construction, before
    // either load call.
    this.gdtAd = new UnifiedInterstitialAD(this.activity, loadAd.getCodeId(), new GdtInterstitialListener(this, loadAd));
    // Layout type 1 selects full-screen loading; any other value uses loadAD.
    if (loadAd.getLayoutType() == 1) {
      UnifiedInterstitialAD gdtAd = this.gdtAd;
      if (gdtAd != null) {
        gdtAd.loadFullScreenAD();
      }
    } else {
      UnifiedInterstitialAD gdtAd = this.gdtAd;
      if (gdtAd != null) {
        gdtAd.loadAD();
      }
    }  }
  @Override
  public final void showAd() {
    UnifiedInterstitialAD gdtAd = this.gdtAd;
    if (gdtAd != null) {
    VideoOption.Builder builderPre = new VideoOption.Builder();
    LoadAd adLoad = this.getAdLoad();
    // Autoplay is muted only when the stored LoadAd has videoMuted 1; a missing LoadAd passes
    // false.
    VideoOption.Builder builder = builderPre.setAutoPlayMuted(adLoad != null && adLoad.getVideoMuted() == 1);
    gdtAd.setVideoOption(builder.build());
    adLoad = this.getAdLoad();
    // This must match the branch load took: layout type 1 was loaded with loadFullScreenAD and is
    // shown full screen in the Activity, while any other value uses the plain show().
    boolean open = adLoad != null && adLoad.getLayoutType() == 1;
    if (open) {
      gdtAd.showFullScreenAD(this.getActivity());
    } else {
      gdtAd.show();
    }  }  }
  @Override
  public final boolean isReady() {
    StringBuilder append = new StringBuilder().append(this.logTag).append("___isReady=");
    UnifiedInterstitialAD gdtAd = this.gdtAd;
    AdUtils.logWarn(append.append(gdtAd == null ? null : Boolean.valueOf(gdtAd.isValid())).toString(), this.getAdLoad());
    gdtAd = this.gdtAd;
    // True only when the SDK ad exists and isValid reports true; the log above prints null when no
    // ad exists.
    return (gdtAd == null ? false : gdtAd.isValid()) && this.gdtAd != null;
  }
  @Override
  public final void onBiddingSuccess(BinddingData binddingData, BinddingData topThirdData) {
    HashMap<String, Object> winMap = new HashMap<>();
    // expectCostPrice is this adapter's own price from binddingData, and highestLossPrice is the
    // topThirdData price.
    winMap.put("expectCostPrice", Integer.valueOf(resolvePrice(binddingData)));
    winMap.put("highestLossPrice", Integer.valueOf(resolvePrice(topThirdData)));
    UnifiedInterstitialAD gdtAd = this.gdtAd;
    if (gdtAd != null) {
      gdtAd.sendWinNotification(winMap);
    }
  }
  @Override
  public final void onBiddingFailed(BinddingData bindingData) {
    HashMap<String, Object> loseMap = new HashMap<>();
    loseMap.put("winPrice", Integer.valueOf(resolvePrice(bindingData)));
    // A null lostFlag counts as false, so lossReason is 1 only after setLostFlag(true) and 2
    // otherwise.
    boolean reasonP = this.lostFlag == null ? false : this.lostFlag;
    int reason = reasonP ? 1 : 2;
    loseMap.put("lossReason", Integer.valueOf(reason));
    LoadAd adLoad = bindingData.getMAdLoad();
    SdkEnum adSource = adLoad == null ? null : adLoad.getAdSource();
    String code = adSource == null ? null : adSource.getCode();
    // adnId depends on the winner's source: a GDT source with binding type 1 gives 2, any other
    // GDT load gives 1, and any other source gives 4.
    if (Intrinsics.areEqual(code, SdkEnum.TYPE_GDT.getCode())) {
    adLoad = bindingData.getMAdLoad();
    int type = adLoad != null && adLoad.getBindingType() == 1 ? 1 : 0;
    if (type == 0) {
      loseMap.put("adnId", 1);
    }    else {
      loseMap.put("adnId", 2);
    }    } else {
      loseMap.put("adnId", 4);
    }    UnifiedInterstitialAD gdtAd = this.gdtAd;
    if (gdtAd != null) {
      gdtAd.sendLossNotification(loseMap);
    }
  }
  @Override
  public final void destroy2() {
    UnifiedInterstitialAD gdtAd = this.gdtAd;
    if (gdtAd != null) {
      gdtAd.destroy();
    }
    // Dropping the reference makes showAd and the bidding calls no-ops and isReady false until the
    // next load.
    this.gdtAd = null;
  }
  public final Function1 getLoadCallback() {
    return loadCallback;
  }
  public static final UnifiedInterstitialAD getGdtAd(GdtInterstitialAd $this) {
    return $this.gdtAd;
  }
  public static final String getLogTag(GdtInterstitialAd $this) {
    return $this.logTag;
  }
  public static final void setLostFlag(GdtInterstitialAd $this, Boolean e) {
    $this.lostFlag = e;
  }
}
