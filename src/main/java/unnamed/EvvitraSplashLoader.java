package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads a Evvitra splash ad. EvvitraSplashListenerAdapter reports load results through loadCallback.
 */
public final class EvvitraSplashLoader extends BaseLoadAd {
   @Nullable
   public Context context;
   @NotNull
   public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
   @NotNull
   public String tag;
   @Nullable
   public EvvitraSplashAd ad;

   public EvvitraSplashLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
      Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
      this.loadCallback = mLoadCallBack;
      this.tag = "loadSplash___Evvitra";
   }

   public final void load(Context context, LoadAd loadAd) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(loadAd, "loadAd");
      this.context = context;
      this.setAdLoad(loadAd);

      // Slot size is fixed at 1080x1920 regardless of the device. Tolerate time and image scale
      // are constants too.
      EvvitraSlotConfig config = (new EvvitraSlotConfig.Builder()).setSlotID(loadAd.getCodeId()).setSize(1080.0F, 1920.0F).setTolerateTime(5.0F).setImageScale(1).build();
      this.ad = new EvvitraSplashAd(this.context, config);

      // The listener is set before loadAd so early events reach it.
      this.ad.setEvvitraSplashListener(new EvvitraSplashListenerAdapter(this, loadAd));
      EvvitraSplashAd ad = this.ad;
      if (ad != null) {
         ad.loadAd();
      }

   }

   public final boolean isReady() {
      StringBuilder builder = (new StringBuilder()).append(this.tag).append("___isReady=");
      EvvitraSplashAd loggedAd = this.ad;
      AdUtils.logWarn(builder.append(loggedAd != null ? loggedAd.isAdValid() : null).toString(), this.getAdLoad());
      EvvitraSplashAd validAd = this.ad;
      // This is false before load and after destroy2.
      return (validAd != null ? validAd.isAdValid() : false) && this.ad != null;
   }

   public final void showAd() {
      ViewGroup container = this.getContainer();
      // Without a container nothing is shown, and no error is raised.
      if (container != null) {
         EvvitraSplashAd ad = this.ad;
         if (ad != null) {
            ad.showAd(context, container);
         }

      }
   }

   public final void onBiddingSuccess(BinddingData firstData, BinddingData secondData) {
      EvvitraSplashAd splashAd = this.ad;
      if (splashAd != null) {
         // The win notice carries the runner-up's price and source from secondData. firstData is
         // not used.
         splashAd.notifyWinPrice(resolvePrice(secondData), toBidderSource(secondData));
      }

   }

   public final void onBiddingFailed(BinddingData firstData) {
      EvvitraSplashAd splashAd = this.ad;
      if (splashAd != null) {
         // The loss notice carries the winner's price and source. The reason is always
         // OtherReason.
         splashAd.notifyWinPriceFailure(resolvePrice(firstData), toBidderSource(firstData), EvvitraLossReason.OtherReason);
      }

   }

   public final void destroy2() {
      EvvitraSplashAd ad = this.ad;
      if (ad != null) {
         ad.destroy();
      }
      this.ad = null;
   }

   public final Function1 getLoadCallback() {
      return this.loadCallback;
   }

   public static final EvvitraSplashAd access$getAd$p(EvvitraSplashLoader evvitraSplashLoader) {
      return evvitraSplashLoader.ad;
   }

   public static final String access$getTag$p(EvvitraSplashLoader evvitraSplashLoader) {
      return evvitraSplashLoader.tag;
   }

   /**
    * Maps the bid's ad source to a Evvitra bidder. CSJ and GroMore both map to ChuanShanJia, and GDT
    * maps to YouLiangHui. A null or unlisted source gives OtherReason.
    */
   public static EvvitraBidderSource toBidderSource(BinddingData data) {
      String adnCode = null;

      LoadAd mAdLoad = data.getMAdLoad();
      if (mAdLoad != null) {
         SdkEnum sdkEnum = mAdLoad.getAdSource();
         adnCode = sdkEnum == null ? null : sdkEnum.getCode();
      }

      if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ.getCode()) || Intrinsics.areEqual(adnCode, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
         return EvvitraBidderSource.ChuanShanJia;
      } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_GDT.getCode())) {
         return EvvitraBidderSource.YouLiangHui;
      } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_BD.getCode())) {
         return EvvitraBidderSource.BaiDu;
      } else if (Intrinsics.areEqual(adnCode, SdkEnum.TYPE_KS.getCode())) {
         return EvvitraBidderSource.KuaiShou;
      } else {
         return Intrinsics.areEqual(adnCode, SdkEnum.TYPE_SigMob.getCode()) ? EvvitraBidderSource.Sigmob : EvvitraBidderSource.OtherReason;
      }
   }
}
