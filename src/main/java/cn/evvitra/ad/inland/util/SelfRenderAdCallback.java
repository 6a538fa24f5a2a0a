/*
 * Receives an ad request's outcome for one SelfRenderAd, storing loaded data in that ad's fields
 * and reporting success or an error code to its listener. A loaded result branches to a template
 * error, a posted feed delivery or onLoadFailed, which maps the code to a message and posts
 * notifyLoadError on the ad's handler. The notify methods re-check destroyed, since the ad can be
 * torn down between posting and running.
 */
package cn.evvitra.ad.inland.util;

import android.text.TextUtils;

import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.AdDataModel;
import com.zenvero.advista.mob.ad.AdUnshownLruCache;
import com.zenvero.advista.mob.ad.LogDataProxy;
import com.zenvero.advista.mob.ad.self.NMPlayerView;
import com.zenvero.advista.mob.ad.self.NativeAdListener;
import com.zenvero.advista.mob.ad.self.NativeFeedsData;
import com.zenvero.advista.mob.ad.self.SelfRenderAd;
import com.zenvero.advista.util.AdHandler;

public class SelfRenderAdCallback implements AdDataModel.AdRequestCallback {
   public SelfRenderAdCallback(SelfRenderAd ad) {
      this.ad = ad;
   }

   @Override
   public final void onAdLoaded(AdInfo data) {
      try {
         // A destroyed ad, a missing log proxy or null data ends the call with no listener
         // callback at all.
         if (!this.ad.destroyed) {
            LogDataProxy logProxy = this.ad.logProxy;
            if (logProxy != null) {
               if (data != null) {
                  this.ad.adData = data;
                  this.ad.requestId = AdDataModel.pickRequestId(this.ad.requestId, data, this.ad.exposureTracker, logProxy);
                  if (this.ad.adData.getRenderType() == AdsTemplate.RenderType.TEMPLATE.value) {
                     // template rendering is not supported by this loader
                     String msg = (String)AdErrorCodes.messages.get(70007);
                     if (!this.ad.destroyed) {
                        NativeAdListener listener = this.ad.adListener;
                        if (listener != null) {
                           try {
                              listener.onLoadError(70007, msg == null ? "" : msg);
                           } catch (Throwable e) {
                              Logger2.reportError("SelfRenderAd", e);
                           }
                        }
                     }
                     Logger2.reportEvent(this.ad.appContext, 6, 3, 2, "");
                  } else if (this.ad.adData.getStatus() == 0 && AdDataUtil.hasAd(this.ad.adData.rawData)) {
                     this.ad.exposureTime = System.currentTimeMillis();
                     this.ad.startTime = AdDataUtil.getAdExpireTimeout(this.ad.adData.rawData);
                     this.ad.logProxy.setAdData(this.ad.adData);
                     // startTime, holding the expire timeout read from the raw data, is passed
                     // with the ad to the unshown-ad cache.
                     AdUnshownLruCache.INSTANCE.put(this.ad, this.ad.startTime);
                     if (this.ad.adListener != null) {
                        if (this.ad.adData.isVideo() && this.ad.appContext != null) {
                           // A failed player build is only reported; the feed is still posted,
                           // with whatever videoPlayer then holds.
                           try {
                              this.ad.videoPlayer = new NMPlayerView(this.ad.appContext, this.ad.adData.getVideoSource());
                           } catch (Throwable e) {
                              Logger2.reportError("SelfRenderAd", e);
                           }
                        }

                        AdHandler handler = this.ad.handler;
                        if (handler != null) {
                           handler.post(this::notifyFeedLoaded);
                        }
                     }
                  } else {
                     // Status 0 without an ad becomes 60001, which skips remapping since it is at
                     // least 10001; any nonzero status is passed on as the code.
                     this.onLoadFailed(this.ad.adData.getStatus() == 0 ? 60001 : this.ad.adData.getStatus(), null);
                  }
               }
            }
         }
      } catch (Throwable e) {
         Logger2.reportError("SelfRenderAd", e);
      }
   }

   @Override
   public final void onLoadFailed(int code, String msg) {
      if (!this.ad.destroyed && this.ad.handler != null) {
         // Codes below 10001 are translated first; for example status 3 is replaced by
         // findErrorCode(3) before the message lookup.
         if (code < 10001) {
            code = AdErrorCodes.findErrorCode(code);
         }

         String mapped = (String)AdErrorCodes.messages.get(code);
         // A table message for the code replaces the caller's msg, which is kept only when the
         // table has none.
         if (!TextUtils.isEmpty(mapped)) {
            msg = mapped;
         }
         if (msg == null) {
            msg = "";
         }

         if (this.ad.adListener != null) {
            // Copied into effectively final locals because the lambda cannot capture the
            // reassigned parameters.
            int errorCode = code;
            String errorMsg = msg;
            this.ad.handler.post(() -> {
               this.notifyLoadError(errorCode, errorMsg);
            });
         }

      }
   }

   public final void notifyLoadError(int code, String msg) {
      if (!this.ad.destroyed) {
         NativeAdListener listener = this.ad.adListener;
         if (listener != null) {
            try {
               listener.onLoadError(code, msg != null ? msg : "");
            } catch (Throwable e) {
               Logger2.reportError("SelfRenderAd", e);
            }
         }
      }
   }

   public final void notifyFeedLoaded() {
      if (!this.ad.destroyed && this.ad.adData != null) {
         NativeFeedsData feeds = new NativeFeedsData(this.ad, this.ad.adData, this.ad.videoPlayer);
         if (!this.ad.destroyed) {
            NativeAdListener listener = this.ad.adListener;
            if (listener != null) {
               try {
                  listener.onNativeFeedAdLoaded(feeds);
               } catch (Throwable e) {
                  Logger2.reportError("SelfRenderAd", e);
               }
            }
         }
      }
   }

   public final SelfRenderAd ad;
}
