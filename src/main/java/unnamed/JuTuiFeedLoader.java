package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.jutui.ads.core.JuTuiAdSlot;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.jutui.ads.core.nativeex.JuTuiNativeExpressAd;
import com.jutui.ads.core.nativeex.NativeExpressAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads JuTui native express feed ads. The outcome reaches loadCallback as a Pair of a success
 * flag and this loader. adList holds the loaded ads, which bidding results and destroy2 walk.
 */
public final class JuTuiFeedLoader extends BaseLoadAd {
   @NotNull
   public String logTag;
   @Nullable
   public Context context;
   @Nullable
   public JuTuiNativeExpressAd nativeAd;
   @NotNull
   public List<NativeExpressAd> adList;
   @NotNull
   public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

   @Nullable
   public View adView;

   public static final List access$getAdList(JuTuiFeedLoader loader) {
      return loader.adList;
   }

   public static final View access$getAdView(JuTuiFeedLoader loader) {
      return loader.adView;
   }

   public static final void access$setAdView(JuTuiFeedLoader loader, View adView) {
      loader.adView = adView;
   }

   public static final String access$getLogTag(JuTuiFeedLoader loader) {
      return loader.logTag;
   }

   public final void loadAd3(@NotNull Context context, @NotNull LoadAd loadAd) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(loadAd, "loadAd");
      setAdLoad(loadAd);
      this.context = context;
      // A missing width falls back to 300 and the height is 0. Sound is muted only when
      // getVideoMuted() equals 1, so null or any other value leaves it unmuted. A missing load
      // count asks for one ad.
      JuTuiAdSlot adSlot = (new com.jutui.ads.core.JuTuiAdSlot.Builder())
              .setSlotId(loadAd.getCodeId())
              .setAdType(1)
              .setExpressViewAcceptedSize(loadAd.getWidth() != null ? loadAd.getWidth() : 300, 0)
              .setMuted(Integer.valueOf(1).equals(this.getAdLoad() != null ? this.getAdLoad().getVideoMuted() : null))
              .setMaxAdNum(loadAd.getLoadCount() != null ? loadAd.getLoadCount() : 1)
              .build();
      // The listener gets this loader and loadAd. nativeAd is kept so destroy2 can drop the
      // reference.
      this.nativeAd = new JuTuiNativeExpressAd(context, adSlot, new ExpressAdLoadListener(this, loadAd));
      nativeAd.loadAd();
   }

   @Override
   public final boolean isReady() {
      // Always reports ready, and showAd does nothing.
      return true;
   }

   @Override
   public final void showAd() {
   }

   public final Function1 getLoadCallback() {
      return loadCallback;
   }

   @Override
   public final void onBiddingSuccess(@Nullable BinddingData winPrice, @Nullable BinddingData losePrice) {
      // Every loaded ad is told the win price. Null entries are skipped.
      if (adList != null) {
         Iterator iterator = adList.iterator();
         while(iterator.hasNext()) {
           NativeExpressAd ad = (NativeExpressAd)iterator.next();
           if (ad != null) {
              ad.notifyWin(BaseLoadAd.resolvePrice(winPrice));
           }
         }
      }
   }

   @Override
   public final void onBiddingFailed(@Nullable BinddingData bidding) {
      if (adList != null) {
         Iterator iterator = adList.iterator();
         while(iterator.hasNext()) {
            NativeExpressAd ad = (NativeExpressAd)iterator.next();
            if (ad != null) {
               // Each ad reports a loss with the PRICE_FILTER reason and an empty message.
               ad.notifyLoss(BaseLoadAd.resolvePrice(bidding), IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
            }
         }
      }
   }

   @Override
   public final void destroy2() {
      // Each ad is destroyed before the list is cleared, so later bidding calls find no ads.
      if (adList != null) {
         Iterator iterator = adList.iterator();

         while(iterator.hasNext()) {
            NativeExpressAd ad = (NativeExpressAd)iterator.next();
            ad.destroy();
         }
      }

      if (adList != null) {
         adList.clear();
      }

      this.nativeAd = null;
   }

   public JuTuiFeedLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
      super();
      Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
      loadCallback = mLoadCallBack;
      logTag = "loadFeedAd___JuT";
      adList = new ArrayList<>();
   }
}
