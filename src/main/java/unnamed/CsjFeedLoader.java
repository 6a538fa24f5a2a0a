package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads Pangle feed ads through one of two paths: loadFeedAd for the GroMore source and
 * loadNativeExpressAd otherwise. getNativeAdViews() collects one entry per ad render result, and
 * the load is decided only once every ad has reported.
 */
public final class CsjFeedLoader extends BaseLoadAd {
   @NotNull
   public String logTag;
   @Nullable
   public Activity activity;
   @NotNull
   public List<TTNativeExpressAd> expressAds;
   @NotNull
   public List<TTFeedAd> feedAds;
   @NotNull
   public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

   public static final List access$getFeedAds(CsjFeedLoader loader) {
      return loader.feedAds;
   }

   public static final List access$getExpressAds(CsjFeedLoader loader) {
      return loader.expressAds;
   }

   public static final String access$getLogTag(CsjFeedLoader loader) {
      return loader.logTag;
   }

   public final void loadAd(@NotNull Context context, @NotNull LoadAd loadAd) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(loadAd, "loadAd");
      setAdLoad(loadAd);
      // The context must be an Activity or this cast throws. The Activity is also the host for the
      // dislike callbacks set in bindExpressAd and bindFeedAd, so loadAd must run before them.
      this.activity = (Activity)context;
      TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
      // widths below 375 (or missing) fall back to 375
      Integer width = loadAd.getWidth();
      // For example, a width of null gives 375, 320 gives 375, and 400 gives 400.
      int acceptedWidth = 375;
      if ((width != null ? width : 0) >= 375) {
         Integer requestedWidth = loadAd.getWidth();
         if (requestedWidth != null) {
            acceptedWidth = requestedWidth;
         }
      }
      // The height is 0 and a missing load count asks for one ad.
      AdSlot adSlot = new AdSlot.Builder()
              .setCodeId(loadAd.getCodeId())
              .setSupportDeepLink(true)
              .setAdCount(loadAd.getLoadCount() != null ? loadAd.getLoadCount() : 1)
              .setExpressViewAcceptedSize((float)acceptedWidth, 0.0F)
              .setAdLoadType(TTAdLoadType.LOAD)
              .build();

       LoadAd adLoad = this.getAdLoad();
       SdkEnum adSource;
       String sourceCode;
       // Any null along the chain collapses to "", so the equals below never sees null.
       if (adLoad == null || (adSource = adLoad.getAdSource()) == null || (sourceCode = adSource.getCode()) == null) {
           sourceCode = "";
       }
       // logTag is set before the load starts so that every callback logs under the tag of the
       // path in use.
       if (sourceCode.equals(SdkEnum.TYPE_CSJ_GroMore.getCode())) {
           this.logTag = "loadFeedAd_gromore";
           adNative.loadFeedAd(adSlot, new PangleFeedAdListener(this, loadAd));
       } else {
           this.logTag = "loadFeedAd___Csj";
           adNative.loadNativeExpressAd(adSlot, new ToutiaoFeedCallback(this, loadAd));
       }

   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void showAd() {
   }

   /**
    * This runs after each render result. It acts only when the number of collected views equals
    * the number of loaded ads. With 3 ads and 2 results it waits, and the third result, even a
    * failed one, triggers it.
    */
   public static final void handleFeedAdsLoaded(CsjFeedLoader loader, List ads) {
      if (ads != null) {
         if (loader.getNativeAdViews().size() == ads.size()) {
            // drop entries whose rendering failed
            Iterator<NativeAdView> iterator = ((List<NativeAdView>) loader.getNativeAdViews()).iterator();
            // Failed renders leave entries with a null view. They are removed here, so only
            // displayable views count toward success.
            while (iterator.hasNext()) {
               if (iterator.next().getView() == null) {
                  iterator.remove();
               }
            }

            Collection views = loader.getNativeAdViews();
            if (views != null && !views.isEmpty()) {
               Function1 loadCallback = loader.loadCallback;
               if (loadCallback != null) {
                  Pair result = Pair.create(Boolean.TRUE, loader);
                  Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                  loadCallback.invoke(result);
               }
            } else {
               // If lookup of 30004 returns null, the code becomes the string "null" and the
               // message ends in "null".
               ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
               String code = String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null);
               ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
               loader.setError(new AdError(code,
                       new StringBuilder("onNativeAdReceived___")
                       .append(contentEnum != null ? contentEnum.getContent() : null).toString()));

               AdUtils.logWarn(loader.logTag + "___onNativeAdReceived__暂无广告填充", loader.getAdLoad());
               Function1 loadCallback = loader.loadCallback;
               if (loadCallback != null) {
                  Pair result = Pair.create(Boolean.FALSE, loader);
                  Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                  loadCallback.invoke(result);
               }
            }
         }
      }

   }

   /**
    * This follows the same rule as handleFeedAdsLoaded, but for the native express path: wait
    * until every ad has reported, drop null views, then report success or error 30004.
    */
   public static final void handleNativeAdsLoaded(CsjFeedLoader loader, List ads) {
      if (ads != null) {
         if (loader.getNativeAdViews().size() == ads.size()) {
            // drop entries whose rendering failed
            Iterator<NativeAdView> iterator = ((List<NativeAdView>) loader.getNativeAdViews()).iterator();
            while (iterator.hasNext()) {
               if (iterator.next().getView() == null) {
                  iterator.remove();
               }
            }

            Collection views = loader.getNativeAdViews();
            if (views != null && !views.isEmpty()) {
               Function1 loadCallback = loader.loadCallback;
               if (loadCallback != null) {
                  Pair result = Pair.create(Boolean.TRUE, loader);
                  Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                  loadCallback.invoke(result);
               }
            } else {
               ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
               String code = String.valueOf(codeEnum != null ? Integer.valueOf(codeEnum.getCode()) : null);
               ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
               loader.setError(new AdError(code, new StringBuilder("onNativeAdReceived___").append(contentEnum != null ? contentEnum.getContent() : null).toString()));
               StringBuilder message = (new StringBuilder()).append(loader.logTag).append("___onNativeAdReceived__暂无广告填充");
               AdUtils.logWarn(message.toString(), loader.getAdLoad());
               Function1 loadCallback = loader.loadCallback;
               if (loadCallback != null) {
                  Pair result = Pair.create(Boolean.FALSE, loader);
                  Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                  loadCallback.invoke(result);
               }
            }
         }
      }

   }

   /**
    * The dislike callback uses activity, which is set only in loadAd.
    */
   public final void bindExpressAd(TTNativeExpressAd ad) {
      Intrinsics.checkNotNullParameter(ad, "ad");
      ad.setExpressInteractionListener(new FeedExpressAdListener(this, ad));
      ad.setDislikeCallback(this.activity, new TtDislikeListener(ad, this));
   }

   public final void bindFeedAd(TTFeedAd ad) {
      Intrinsics.checkNotNullParameter(ad, "ad");
      ad.setExpressRenderListener(new TtFeedRenderListener(this, ad));
      ad.setDislikeCallback(this.activity, new TtDislikeCallback(ad, this));
   }

   public final Function1 getLoadCallback() {
      return this.loadCallback;
   }

   /**
    * Bidding results are ignored on both paths.
    */
   @Override
   public final void onBiddingSuccess(@Nullable BinddingData winPri, @Nullable BinddingData losePri) {
   }

   @Override
   public final void onBiddingFailed(@Nullable BinddingData bidding) {
   }

   @Override
   public final void destroy2() {
      if (this.expressAds != null) {
         Iterator iterator = this.expressAds.iterator();

         while(iterator.hasNext()) {
            TTNativeExpressAd ad = (TTNativeExpressAd)iterator.next();
            ad.destroy();
         }
      }

      this.expressAds.clear();

   }

   public CsjFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
      super();
      Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
      this.loadCallback = mLoadCallBack;
      this.logTag = "loadFeedAd___Csj";
      this.expressAds = new ArrayList<>();
      this.feedAds = new ArrayList<>();
   }


}
