/*
 * Forwards splash events from the FL ad SDK to the splash listener held by a FunLinkSplashAdapter,
 * and logs each event with the adapter's tag and the load request. Close, click and display go to
 * the matching splash-listener method when one is set. A failure stores an AdError on the adapter
 * and calls its load callback with false.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class FlSplashListener implements AdViewSpreadListener {
   public final FunLinkSplashAdapter owner;
   public final LoadAd loadAd;

   public FlSplashListener(FunLinkSplashAdapter owner, LoadAd loadAd) {
      this.owner = owner;
      this.loadAd = loadAd;
   }

   @Override
   public final void onAdClose() {
      AdUtils.logWarn(FunLinkSplashAdapter.getTag(this.owner) + "___onAdClose", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onAdClose();
      }
   }

   @Override
   public final void onAdClick(String s) {
      AdUtils.logWarn(FunLinkSplashAdapter.getTag(this.owner) + "___onAdClick", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onClick();
      }
   }

   @Override
   public final void onAdDisplay() {
      AdUtils.logWarn(FunLinkSplashAdapter.getTag(this.owner) + "___onAdDisplay", this.loadAd);
      AdSplashListener splashListener = this.owner.getSplashListener();
      if (splashListener != null) {
         splashListener.onShow();
      }
   }

   @Override
   public final void onAdFailed(FLError error) {
      // A null error is still logged and recorded: String.valueOf gives the code text "null", the
      // message stays null, and the callback then receives (false, adapter).
      AdUtils.logWarn(new StringBuilder().append(FunLinkSplashAdapter.getTag(this.owner)).append("___onError___code=")
              .append(error != null ? Integer.valueOf(error.getCode()) : null).append(",message=")
              .append(error != null ? error.getMsg() : null).toString(), this.loadAd);
      String code = String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null);
      String message = error != null ? error.getMsg() : null;
      this.owner.setError(new AdError(code, message));
      Function1 callback = this.owner.getLoadCallBack();
      if (callback != null) {
         Pair pair = Pair.create(Boolean.FALSE, this.owner);
         Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
         callback.invoke(pair);
      }

   }

}
