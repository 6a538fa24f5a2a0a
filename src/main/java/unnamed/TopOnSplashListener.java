/*
 * Turns AnyThink splash-ad events into calls on a TopOnSplashLoader. Load outcomes go to the
 * loader's load callback as a pair of a success flag and the loader. A normal load reads the price
 * and reports true. Timeouts, a load flagged as timed out, and no-fill errors first store an
 * AdError and then report false. Click, show and dismiss go to the loader's splash listener when
 * one is set, and every event is logged with the loader's tag and the load request.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class TopOnSplashListener implements ATSplashAdListener {
   public final TopOnSplashLoader owner;
   public final LoadAd loadAd;

   public TopOnSplashListener(TopOnSplashLoader owner, LoadAd loadAd) {
      this.owner = owner;
      this.loadAd = loadAd;
   }

   @Override
   public final void onAdClick(ATAdInfo atAdInfo) {
      AdUtils.logWarn(TopOnSplashLoader.getLogTag(this.owner) + "___onAdClick", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onClick();
      }
   }

   @Override
   public final void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
      AdUtils.logWarn(TopOnSplashLoader.getLogTag(this.owner) + "___onAdDismiss", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onAdClose();
      }
   }

   /**
    * A timeout counts as a failed load: the loader stores the enum's timeout code and text, then
    * the callback receives (false, loader).
    */
   @Override
   public final void onAdLoadTimeout() {
      AdUtils.logWarn(TopOnSplashLoader.getLogTag(this.owner) + "___onAdLoadTimeout___广告请求超时", this.loadAd);
      this.owner.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.getCode()), ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.getContent()));
      Function1 callback = this.owner.getLoadCallback();
      if (callback != null) {
         Pair pair = Pair.create(Boolean.FALSE, this.owner);
         Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
         callback.invoke(pair);
      }
   }

   @Override
   public final void onAdLoaded(boolean isTimeout) {
      // A load that arrives with the timeout flag set goes to the else branch and is handled like
      // onAdLoadTimeout, not as a success.
      if (!isTimeout) {
         // The price is the top-ranked ad's eCPM in RMB cents, truncated by intValue, or 0 when
         // there is no top ad info; for example, an eCPM of 152.8 becomes 152. If the splash ad or
         // its status is null, the stored price stays as it was.
         ATSplashAd splashAd = TopOnSplashLoader.getSplashAd(this.owner);
         if (splashAd != null) {
            ATAdStatusInfo checkAdStatus = splashAd.checkAdStatus();
            if (checkAdStatus != null) {
               BaseLoadAd loader = this.owner;
               ATAdInfo aTTopAdInfo = checkAdStatus.getATTopAdInfo();
               loader.setPrice((aTTopAdInfo != null ? (Number) Double.valueOf(aTTopAdInfo.getEcpm(ATAdConst.CURRENCY.RMB_CENT)) : Integer.valueOf(0)).intValue());
            }
         }

         StringBuilder append = new StringBuilder().append(TopOnSplashLoader.getLogTag(this.owner)).append("___onAdLoaded");
         // The cpm is added to the log line only in debug mode.
         AdUtils.logWarn(append.append(AdConfig2.getDebugMode() ? "___cpm=" + this.owner.getPrice() + "___" : "").toString(), this.loadAd);
         Function1 callback = this.owner.getLoadCallback();
         if (callback != null) {
            Pair pair = Pair.create(Boolean.TRUE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
         }
      } else {
         AdUtils.logWarn(TopOnSplashLoader.getLogTag(this.owner) + "___onAdLoaded___广告请求超时", this.loadAd);
         this.owner.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.getCode()), ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.getContent()));
         Function1 callback = this.owner.getLoadCallback();
         if (callback != null) {
            Pair pair = Pair.create(Boolean.FALSE, this.owner);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            callback.invoke(pair);
         }
      }

   }

   @Override
   public final void onAdShow(ATAdInfo atAdInfo) {
      AdUtils.logWarn(TopOnSplashLoader.getLogTag(this.owner) + "___onAdShow", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onShow();
      }
   }

   @Override
   public final void onNoAdError(com.anythink.core.api.AdError error) {
      AdUtils.logWarn(new StringBuilder().append(TopOnSplashLoader.getLogTag(this.owner)).append("___onNoAdError___code=").append(error != null ? error.getCode() : null).append(",msg=").append(error != null ? error.getDesc() : null).toString(), this.loadAd);
      // A null error gives the code text "null" and a null message, and the failure callback still
      // runs.
      this.owner.setError(new AdError(String.valueOf(error != null ? error.getCode() : null), error != null ? error.getDesc() : null));
      Function1 callback = this.owner.getLoadCallback();
      if (callback != null) {
         Pair pair = Pair.create(Boolean.FALSE, this.owner);
         Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
         callback.invoke(pair);
      }

   }

}
