package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Baidu express interstitial adapter. showAd(), isReady() and the bidding reports do nothing until
 * load() has created interstitialAd, and again after destroy2().
 */
public final class BaiduInterstitialAd extends BaseLoadAd {
  @Nullable
  public ExpressInterstitialAd interstitialAd;
  @Nullable
  public Activity activity;
  @NotNull
  public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
  @NotNull
  public String logTag;
  public BaiduInterstitialAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
    super();
    this.loadCallback = mLoadCallBack;
    this.logTag = "loadInterstitial___Bd";
  }
  /**
   * context must be an Activity. Any other Context fails the cast with ClassCastException.
   */
  public final void load(Context context, LoadAd loadAd) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(loadAd, "loadAd");
    this.setAdLoad(loadAd);
    Activity activity = (Activity)context;
    this.activity = activity;
    this.interstitialAd = new ExpressInterstitialAd(activity, loadAd.getCodeId());
    // The listener is attached before load() so the load result has a receiver.
    this.interstitialAd.setLoadListener(new ExpressInterstitialLoadListener(this, loadAd));
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.load();
    }
  }
  @Override
  public final void showAd() {
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.show(this.getActivity());
    }
  }
  @Override
  public final void onBiddingSuccess(BinddingData binddingData, BinddingData topThirdData) {
    LinkedHashMap<String, Object> biddingSuccessMap = new LinkedHashMap<>();
    // Prices that are zero or negative are sent as 1. For example, 0 becomes 1 and 350 stays 350.
    int ecpm = resolvePrice(topThirdData) > 0 ? resolvePrice(topThirdData) : 1;
    biddingSuccessMap.put("ecpm", Integer.valueOf(ecpm));
    // adn mapping: CSJ and GroMore give 1, GDT 2, KS 3, SigMob 4, TopOn 5, Baidu 9, and any other
    // source 10.
    LoadAd adLoad = topThirdData.getMAdLoad();
    SdkEnum adSource = adLoad == null ? null : adLoad.getAdSource();
    String order = adSource == null ? null : adSource.getCode();
    // Map the winning network to Baidu's "adn" code
    if (!(Intrinsics.areEqual(order, SdkEnum.TYPE_CSJ.getCode())) && !(Intrinsics.areEqual(order, SdkEnum.TYPE_CSJ_GroMore.getCode()))) {
    if (Intrinsics.areEqual(order, SdkEnum.TYPE_GDT.getCode())) {
      biddingSuccessMap.put("adn", 2);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_KS.getCode())) {
      biddingSuccessMap.put("adn", 3);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_SigMob.getCode())) {
      biddingSuccessMap.put("adn", 4);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_TopOnSDK.getCode())) {
      biddingSuccessMap.put("adn", 5);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_BD.getCode())) {
      biddingSuccessMap.put("adn", 9);
    }    else {
      biddingSuccessMap.put("adn", 10);
    }    } else {
      biddingSuccessMap.put("adn", 1);
    }    biddingSuccessMap.put("ad_t", 1);
    // ad_time is in whole seconds. For example, 12_345_678 ms becomes 12_345.
    long timeSPre = java.lang.System.currentTimeMillis();
    long timeS = timeSPre / 1000l;
    biddingSuccessMap.put("ad_time", Long.valueOf(timeS));
    // bid_t is the same constant 3 in both the win report and the loss report.
    biddingSuccessMap.put("bid_t", 3);
    BiddingResultListener listener = new BiddingResultListener(this);
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.biddingSuccess(biddingSuccessMap, listener);
    }
  }
  @Override
  public final void onBiddingFailed(BinddingData bindingData) {
    LinkedHashMap<String, Object> biddingFailMap = new LinkedHashMap<>();
    int ecpm = resolvePrice(bindingData) > 0 ? resolvePrice(bindingData) : 1;
    biddingFailMap.put("ecpm", Integer.valueOf(ecpm));
    LoadAd adLoad = bindingData.getMAdLoad();
    SdkEnum adSource = adLoad == null ? null : adLoad.getAdSource();
    String order = adSource == null ? null : adSource.getCode();
    // Map the winning network to Baidu's "adn" code
    if (!(Intrinsics.areEqual(order, SdkEnum.TYPE_CSJ.getCode())) && !(Intrinsics.areEqual(order, SdkEnum.TYPE_CSJ_GroMore.getCode()))) {
    if (Intrinsics.areEqual(order, SdkEnum.TYPE_GDT.getCode())) {
      biddingFailMap.put("adn", 2);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_KS.getCode())) {
      biddingFailMap.put("adn", 3);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_SigMob.getCode())) {
      biddingFailMap.put("adn", 4);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_TopOnSDK.getCode())) {
      biddingFailMap.put("adn", 5);
    }    else if (Intrinsics.areEqual(order, SdkEnum.TYPE_BD.getCode())) {
      biddingFailMap.put("adn", 9);
    }    else {
      biddingFailMap.put("adn", 10);
    }    } else {
      biddingFailMap.put("adn", 1);
    }    biddingFailMap.put("ad_t", 7);
    long timeEPre = java.lang.System.currentTimeMillis();
    long timeE = timeEPre / 1000l;
    biddingFailMap.put("ad_time", Long.valueOf(timeE));
    biddingFailMap.put("bid_t", 3);
    biddingFailMap.put("reason", "203");
    biddingFailMap.put("is_s", 2);
    biddingFailMap.put("is_c", 2);
    BaiduBiddingCallback biddingCallback = new BaiduBiddingCallback(this);
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.biddingFail(biddingFailMap, biddingCallback);
    }
  }
  @Override
  public final boolean isReady() {
    StringBuilder append = new StringBuilder().append(this.logTag).append("___isReady=");
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    AdUtils.logWarn(append.append(interstitialAd == null ? null : Boolean.valueOf(interstitialAd.isReady())).toString(), this.getAdLoad());
    interstitialAd = this.interstitialAd;
    return (interstitialAd == null ? false : interstitialAd.isReady()) && this.interstitialAd != null;
  }
  @Override
  public final void destroy2() {
    ExpressInterstitialAd interstitialAd = this.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    this.interstitialAd = null;
  }
  public final Function1 getLoadCallback() {
    return loadCallback;
  }
  public static final ExpressInterstitialAd access$getInterstitialAd$p(BaiduInterstitialAd $this) {
    return $this.interstitialAd;
  }
  public static final String access$getLogTag$p(BaiduInterstitialAd $this) {
    return $this.logTag;
  }
}
