package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.BaseAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YouTFeedAd extends BaseLoadAd {
  @Nullable
  public SAAllianceAd allianceAd;
  @Nullable
  public Activity activity;
  @NotNull
  public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
  @NotNull
  public String logTag;
  @NotNull
  public HashMap<SAExpressFeedAd, View> viewMap;
  @NotNull
  public List<SAExpressFeedAd> feedAds;
  public YouTFeedAd(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
    super();
    this.loadCallback = mLoadCallBack;
    this.logTag = "loadFeedAd___YouT";
    this.viewMap = new HashMap<>();
    this.feedAds = new ArrayList<>();
  }
  /**
   * context must be an Activity, otherwise the cast fails.
   */
  public final void load(Context context, LoadAd loadAd) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(loadAd, "loadAd");
    Activity activity = (Activity)context;
    this.activity = activity;
    this.setAdLoad(loadAd);
    SAAllianceAdParams adLoadParams = new SAAllianceAdParams();
    adLoadParams.setPosId(loadAd.getCodeId());
    LoadAd adLoad = this.getAdLoad();
    // Mute is on only when videoMuted is exactly 1.
    boolean open = adLoad != null && adLoad.getVideoMuted() == 1;
    adLoadParams.setMute(open);
    adLoadParams.setEnableShake(loadAd.getEnableShake());
    Integer width = loadAd.getWidth();
    // A missing width defaults to the screen width in pixels, for example 1080 on a 1080-px-wide
    // screen. A missing height defaults to 0.
    int value = width == null ? AdUtils.getScreenWidthPx(context) : width.intValue();
    adLoadParams.setImageAcceptedWidth(value);
    Integer height = loadAd.getHeight();
    value = height == null ? 0 : height.intValue();
    adLoadParams.setImageAcceptedHeight(value);
    SAAllianceAd sAAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity);
    this.allianceAd = sAAllianceAd;
    // If the manager returns no ad object, nothing is loaded and loadCallback is never called.
    if (sAAllianceAd != null) {
      sAAllianceAd.loadSAExpressFeedAd(adLoadParams, null, new ExpressFeedLoadCallback(this, loadAd));
    }
  }
  @Override
  public final boolean isReady() {
    return true;
  }
  @Override
  public final void showAd() {
  }
  @Override
  public final void onBiddingSuccess(BinddingData binddingData, BinddingData topThirdData) {
    SAAllianceAd allianceAd = this.allianceAd;
    if (allianceAd != null) {
      float win = resolvePrice(topThirdData);
      CurrencyEnum rmbEnum = CurrencyEnum.CNY;
      LoadAd adLoad = topThirdData.getMAdLoad();
      SdkEnum adSource = adLoad == null ? null : adLoad.getAdSource();
      String equal = adSource == null ? null : adSource.getCode();
      AdnTypeEnum other = Intrinsics.areEqual(equal, SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER;
      allianceAd.notifyBiddingWin(win, rmbEnum, other, null);
    }  }
  @Override
  public final void onBiddingFailed(BinddingData bindingData) {
    SAAllianceAd allianceAd = this.allianceAd;
    if (allianceAd != null) {
      float win = resolvePrice(bindingData);
      CurrencyEnum rmbEnum = CurrencyEnum.CNY;
      LoadAd adLoad = bindingData.getMAdLoad();
      SdkEnum adSource = adLoad == null ? null : adLoad.getAdSource();
      String equal = adSource == null ? null : adSource.getCode();
      AdnTypeEnum other = Intrinsics.areEqual(equal, SdkEnum.TYPE_YouT.getCode()) ? AdnTypeEnum.YT_NON_BIDDING : AdnTypeEnum.OTHER;
      allianceAd.notifyBiddingLose(win, rmbEnum, other, LoseReasonEnum.PRICE_LOW, null);
    }  }
  @Override
  public final void destroy2() {
    Iterator<SAExpressFeedAd> iterator = this.feedAds.iterator();
    while (iterator.hasNext()) {
      BaseAllianceAd feedAd = iterator.next();
      if (feedAd != null) {
        feedAd.destroy();
      }    }    this.feedAds.clear();
    this.viewMap.clear();
  }
  /**
   * Handles a received ad list. A null list, or a list whose size differs from getNativeAdViews(),
   * returns without calling loadCallback.
   */
  public static final void handleAdsReceived(YouTFeedAd feedAd, List list) {
    if (list != null) {
    if (feedAd.getNativeAdViews().size() != list.size()) {
      return;
    }    // Drop entries whose view was not rendered; iterate over a copy so removal is safe
    for (NativeAdView view : new ArrayList<NativeAdView>((List<NativeAdView>) feedAd.getNativeAdViews())) {
      if (view.getView() == null) {
        feedAd.getNativeAdViews().remove(view);
      }    }    Collection nativeAdViews = feedAd.getNativeAdViews();
    // Reports success if at least one view is left after filtering; otherwise it sets error 30004
    // and reports failure. For example, 3 views with one unrendered leave 2, which is a success.
    if (nativeAdViews != null && !nativeAdViews.isEmpty()) {
      Function1 listener = feedAd.loadCallback;
      if (listener != null) {
        listener.invoke(Pair.create(true, feedAd));
      }    } else {
      ErrorCodeEnum error = ErrorCodeEnum.Companion.get(30004);
      Integer code = error == null ? null : Integer.valueOf(error.getCode());
      ErrorCodeEnum contentError = ErrorCodeEnum.Companion.get(30004);
      String msg = new StringBuilder().append("onNativeAdReceived___").append(contentError == null ? null : contentError.getContent()).toString();
      feedAd.setError(new AdError(String.valueOf(code), msg));
      AdUtils.logWarn(new StringBuilder().append(feedAd.logTag).append("___onNativeAdReceived__").append("暂无广告填充").toString(), feedAd.getAdLoad());
      Function1 listener = feedAd.loadCallback;
      if (listener != null) {
        listener.invoke(Pair.create(false, feedAd));
      }    }  }
  }
  public final Function1 getLoadCallback() {
    return loadCallback;
  }
  public static final HashMap access$getViewMap$p(YouTFeedAd $this) {
    return $this.viewMap;
  }
  public static final List access$getFeedAds$p(YouTFeedAd $this) {
    return $this.feedAds;
  }
  public static final String access$getLogTag$p(YouTFeedAd $this) {
    return $this.logTag;
  }
}
