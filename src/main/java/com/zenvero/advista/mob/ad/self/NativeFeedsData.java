/*
 * Wraps one loaded self-rendered ad for the host app: its AdInfo record, the SelfRenderAd that
 * controls display and exposure, and an optional NMPlayerView for video material. The getters read
 * creative fields from the AdInfo and its detail bean and return an empty string, 0, null or false
 * once destroy has cleared the record. closeAd only acts after registerSelfRenderViews has bound
 * the host's root and click views, because both depend on the ad being marked active. destroy
 * hands teardown to the SelfRenderAd, or to the player when there is no SelfRenderAd, and then
 * clears every reference.
 */
package com.zenvero.advista.mob.ad.self;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import cn.evvitra.ad.inland.util.AdConfig2;
import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdErrorCodes;
import cn.evvitra.ad.inland.util.AdGlobalConfig;
import cn.evvitra.ad.inland.util.AdInfo;
import cn.evvitra.ad.inland.util.ActivityUtils;
import cn.evvitra.ad.inland.util.SelfRenderViewBinder;

import com.zenvero.advista.R;
import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.log.AdDebugLog;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.AdDataModel;
import com.zenvero.advista.mob.ad.AdUnshownLruCache;

import java.lang.ref.Reference;
import java.util.ArrayList;

public class NativeFeedsData {
    public static final int MATERIAL_TYPE_IMAGE = 0;
    public static final int MATERIAL_TYPE_VIDEO = 1;

    public NMPlayerView nmPlayerView;
    public AdInfo nativeAd;
    public SelfRenderAd selfRenderAd;
    public Context context;
    
    /**
     * True from construction; destroy sets it false and nothing here sets it true again.
     */
    public boolean ready = true;
    
    /**
     * Both default to -1 until a setter runs. registerSelfRenderViews reads them once and passes
     * them to the view binder, so a change made after registration does not reach it.
     */
    public int shakeWidth = -1;
    public int shakeHeight = -1;

    public NativeFeedsData(SelfRenderAd selfRenderAd, AdInfo nativeAd, NMPlayerView nmPlayerView) {
        try {
            this.selfRenderAd = selfRenderAd;
            this.nativeAd = nativeAd;
            this.nmPlayerView = nmPlayerView;
            if (this.selfRenderAd != null) {
                // context stays null when no SelfRenderAd is given, and getAdsLogoBitmap then
                // returns null.
                this.context = this.selfRenderAd.appContext;
            }
        } catch (Throwable throwable) {
            Logger2.logError("NativeFeedsData", throwable);
        }
    }

    public void closeAd(){
        try {
            if (selfRenderAd != null) {
                try {
                    // Acts only on an ad that is registered and active, not yet destroyed, and has
                    // a view: a skipped ad goes through handleSkip, and any other gets one more
                    // exposure check on its view.
                    if (!selfRenderAd.destroyed && selfRenderAd.active) {
                        View adView = selfRenderAd.adView;
                        if (adView != null) {
                            if (selfRenderAd.skipped) {
                                selfRenderAd.handleSkip();
                            } else {
                                selfRenderAd.checkExposure(adView, true, true);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    Logger2.logError("SelfRenderAd", throwable);
                }
            }
        }catch (Throwable throwable) {
            Logger2.logError("NativeFeedsData", throwable);
        }
    }

    public void destroy() {
        try {
            // The player view is destroyed here only when there is no SelfRenderAd; otherwise
            // release() on the ad is the only teardown call made.
            if (selfRenderAd != null) {
                try {
                    selfRenderAd.release();
                } catch (Throwable throwable) {
                    Logger2.logError("SelfRenderAd", throwable);
                }
            } else if (nmPlayerView != null) {
                nmPlayerView.destroy();
            }
        }catch (Throwable throwable) {
            Logger2.logError("NativeFeedsData", throwable);
        }finally {
            // Runs even if release throws, so every later getter hits its null guard and isReady
            // returns false.
            selfRenderAd = null;
            nmPlayerView = null;
            nativeAd = null;
            context = null;
            ready = false;
        }
    }

    public @SuppressLint("UseCompatLoadingForDrawables")
    Bitmap getAdsLogoBitmap() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA", "getAdsLogoBitmap error,nativeFeedsData has destroyed");
            return null;
        }
        Context context = this.context;
        if (null == context) {
            return null;
        }

        try {
            Drawable drawable;
            // Stays 0 when the bean or its extra is missing or the read fails, giving the standard
            // logo; only the value 1 selects the no-icon logo.
            int hideIcon = 0;
            AdConfig2 mAdItemBean = nativeAd.adDetailBean;
            if(mAdItemBean !=null){
                try{
                    AdConfig2.AdExtra crtlbean = AdDataUtil.getAdExtra(mAdItemBean);
                    if(crtlbean!=null) {
                        hideIcon = crtlbean.hideIcon;
                    }
                }catch(Throwable throwable){
                    Logger2.logError("AdDataUtil.getHideIcon", throwable);
                }
            }
            int resId = R.drawable.advista_ads_logo_light;
            if (hideIcon == 1) {
                resId = R.drawable.advista_no_icon_ads_logo_light;
            }

            drawable = context.getResources().getDrawable(resId);
            if (drawable == null) {
                return null;
            }
            Bitmap bitmap = null;
            try {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a
                // natural size, and createBitmap rejects sizes below 1, so both are clamped to 1.
                if (width <= 0) {
                    width = 1;
                }
                if (height <= 0) {
                    height = 1;
                }
                // A drawable that reports itself opaque is drawn into RGB_565 at 2 bytes per pixel
                // instead of 4; any other opacity keeps an alpha channel.
                Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                bitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            } catch (Throwable throwable) {
                Logger2.logError("ImageUtils", throwable);
            }
            // Null when creating or drawing the bitmap fails, because the inner catch only logs.
            return bitmap;
        }catch (Throwable throwable) {
            Logger2.logError("NativeFeedsData", throwable);
        }

        return null;
    }

    public String getCtaText() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getCta error,nativeFeedsData has destroyed");
            return "";
        }
        // Falls back in order: the global default CTA, then the localized know-more string from
        // the ad's own context, then an empty string when both are empty or the lookup fails.
        String defCTA = "";
        try {
            String dspAdDefCTA = AdGlobalConfig.dspAdDefCTA;
            if (TextUtils.isEmpty(dspAdDefCTA)) {
                Context adContext = nativeAd.context;
                if (adContext != null) {
                    dspAdDefCTA = adContext.getString(R.string.advista_know_more);
                }
            }
            if (!TextUtils.isEmpty(dspAdDefCTA)) {
                defCTA = dspAdDefCTA;
            }
        } catch (Throwable throwable) {
            Logger2.logError("AdDataProxy", throwable);
        }
        return defCTA;
    }

    public String getDesc() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getDesc error,nativeFeedsData has destroyed");
            return "";
        }
        return nativeAd.getDesc();
    }

    public int getECPM() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getECPM error,nativeFeedsData has destroyed");
            return 0;
        }
        return AdDataUtil.getBidPrice(nativeAd.adDetailBean);
    }

    public String getIconUrl() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getIconUrl error,nativeFeedsData has destroyed");
            return "";
        }
        return nativeAd.getIconUrl();
    }

    public String getImageUrl() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getImageUrl error,nativeFeedsData has destroyed");
            return "";
        }
        return nativeAd.getImageUrl();
    }

    public String getLogoBitmap() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getLogoBitmap error,nativeFeedsData has destroyed");
            return "";
        }
        // Returns the icon URL string, the same value getIconUrl returns.
        return nativeAd.getIconUrl();
    }

    public int getMainImageHeight() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getMainImageHeight error,nativeFeedsData has destroyed");
            return 0;
        }
        // Takes the height of the first image in the detail's image list; it stays 0 when the
        // bean, detail or list is missing or empty, or the read fails. getMainImageWidth follows
        // the same rule for width.
        int height = 0;
        AdConfig2 bean = nativeAd.adDetailBean;
        if (bean != null) {
            try {
                AdConfig2.AdItem.AdDetail adDetail = AdDataUtil.getAdDetailBean(bean);
                if (adDetail != null) {
                    ArrayList images = adDetail.images;
                    if (images != null && !images.isEmpty()) {
                      AdConfig2.AdItem.AdDetail.Image imgBean = (AdConfig2.AdItem.AdDetail.Image) images.get(0);
                      height = imgBean.height;
                    }
                }
            } catch (Throwable throwable) {
                Logger2.logError("AdDataUtil.getAdImageHeight", throwable);
            }
        }
        return height;
    }

    public int getMainImageWidth() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getMainImageWidth error,nativeFeedsData has destroyed");
            return 0;
        }
        int width = 0;
        AdConfig2 bean = nativeAd.adDetailBean;
        if (bean != null) {
            try {
                AdConfig2.AdItem.AdDetail adDetail = AdDataUtil.getAdDetailBean(bean);
                if (adDetail != null) {
                    ArrayList images = adDetail.images;
                    if (images != null && !images.isEmpty()) {
                        AdConfig2.AdItem.AdDetail.Image imgBean = (AdConfig2.AdItem.AdDetail.Image) images.get(0);
                        width = imgBean.width;
                    }
                }
            } catch (Throwable throwable) {
                Logger2.logError("AdDataUtil.getAdImageWidth", throwable);
            }
        }
        return width;
    }

    public int getMaterialType() {
        if (nativeAd == null) {
            // Unlike the other getters, this one logs nothing after destroy and simply reports
            // image material.
            return MATERIAL_TYPE_IMAGE;
        }
        return (nativeAd.isVideo() ? MATERIAL_TYPE_VIDEO : MATERIAL_TYPE_IMAGE);
    }

    public NMPlayerView getNmApAdVideo(){
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getNMPlayerView error,nativeFeedsData has destroyed");
            return null;
        }
        // Null after destroy, and also whenever no player view was passed to the constructor.
        return nmPlayerView;
    }

    public String getRequestId() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getRequestId error,nativeFeedsData has destroyed");
            return "";
        }
        return AdDataUtil.getRequestId(nativeAd.adDetailBean);
    }

    public String getTitle() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getTitle error,nativeFeedsData has destroyed");
            return "";
        }
        return nativeAd.getTitle();
    }

    public String getVideoUrl() {
        if (nativeAd == null) {
            AdDebugLog.log("ADVISTA","getVideoUrl error,nativeFeedsData has destroyed");
            return "";
        }
        return nativeAd.getVideoUrl();
    }

    public boolean isReady() {
        return ready;
    }

    public void registerSelfRenderViews(Activity activity, View rootView, ArrayList<View> clickViews, NativeAdEventListener listener) {
        SelfRenderAd selfRenderAd = this.selfRenderAd;
        if (selfRenderAd == null) {
            return;
        }
        // Copied before the checks, so the binder gets the pair as it was at the start of
        // registration.
        int shakeWidth = this.shakeWidth;
        int shakeHeight = this.shakeHeight;

        try {
            if (selfRenderAd.destroyed) {
                AdDebugLog.log("ADVISTA","registerSelfRenderViews error,ad has destroyed");
                return;
            }
            if (selfRenderAd.active) {
                AdDebugLog.log("ADVISTA","registerSelfRenderViews error,ad is showing");
                return;
            }
            Activity targetActivity;
            // Picks the first live activity from: the argument, the activity behind rootView's
            // context, the one stored on the ad, then the one held by its reference. The else-if
            // assigns inside its condition, so when rootView's activity is alive the branch is
            // skipped and that activity is kept.
            try {
                if (ActivityUtils.isAlive(activity)) {
                    targetActivity = activity;
                } else if (rootView == null || !ActivityUtils.isAlive(targetActivity = ActivityUtils.findActivity(rootView.getContext()))) {
                    if (ActivityUtils.isAlive(selfRenderAd.activity)) {
                        targetActivity = selfRenderAd.activity;
                    } else {
                        Reference activityRef = selfRenderAd.activityRef;
                        targetActivity = activityRef != null ? (Activity) activityRef.get() : null;
                    }
                }
            } catch (Throwable throwable) {
                Logger2.logError("SelfRenderAd", throwable);
                targetActivity = null;
            }
            // With no live activity, error 70009 goes to the listener passed in, because the ad's
            // own listener has not been stored yet.
            if (!ActivityUtils.isAlive(targetActivity)) {
                AdDebugLog.log("ADVISTA","registerSelfRenderViews error: activity invalid");
                NativeAdEventListener exposureListener = listener;
                if (exposureListener != null) {
                    SelfRenderAd.notifyExposureFailed(70009, (String) AdErrorCodes.errorMessages.get(70009), exposureListener);
                }
                return;
            }
            if (selfRenderAd.adData == null || selfRenderAd.exposureTracker == null) {
                AdDebugLog.log("ADVISTA","registerSelfRenderViews error: ad data unavailable");
                return;
            }
            if (rootView == null || clickViews == null || clickViews.isEmpty()) {
                AdDebugLog.logMessage("feedsAdView registerSelfRenderViews error");
                return;
            }
            // Stored before the time check, so the 70002 failure below is delivered to this
            // listener.
            selfRenderAd.eventListener = listener;
            AdDataModel exposureTracker = selfRenderAd.exposureTracker;
            boolean inTime;
            // When the tracker has both values, the ad can be registered until loadStartMs +
            // loadEndMs; for example, 1000 and 60000 allow registration until time 61000.
            // Otherwise the time elapsed since exposureTime must not exceed startTime.
            if (exposureTracker != null && exposureTracker.loadStartMs > 0L && exposureTracker.loadEndMs > 0L) {
                inTime = System.currentTimeMillis() < exposureTracker.loadStartMs + exposureTracker.loadEndMs;
            } else {
                inTime = System.currentTimeMillis() - selfRenderAd.exposureTime <= selfRenderAd.startTime;
            }
            if (!inTime) {
                NativeAdEventListener exposureListener = selfRenderAd.eventListener;
                if (exposureListener != null) {
                    SelfRenderAd.notifyExposureFailed(70002, (String) AdErrorCodes.errorMessages.get(70002), exposureListener);
                }
                return;
            }
            selfRenderAd.bindActivity(targetActivity);
            // The first click view becomes the view that exposure checks use, both here and in
            // closeAd.
            selfRenderAd.adView = clickViews.get(0);
            if (selfRenderAd.adView == null) {
                AdDebugLog.log("ADVISTA","registerSelfRenderViews error: first click view is null");
                return;
            }
            selfRenderAd.selfRenderView = new SelfRenderViewBinder(rootView, clickViews, selfRenderAd.adData, shakeWidth, shakeHeight, selfRenderAd.loadParams, selfRenderAd);
            // Marking the ad active blocks a second registration and enables closeAd. The ad then
            // leaves the unshown cache, and a skipped ad gets no immediate exposure check, though
            // scheduleExposure runs either way.
            selfRenderAd.active = true;
            AdUnshownLruCache.INSTANCE.remove(selfRenderAd);
            if (!selfRenderAd.skipped) {
                selfRenderAd.checkExposure(selfRenderAd.adView, false, false);
            }
            selfRenderAd.scheduleExposure();
        } catch (Throwable throwable) {
            Logger2.logError("SelfRenderAd", throwable);
        }

    }

    public void setShakeHeight(int shakeHeight) {
        this.shakeHeight = shakeHeight;
    }

    public void setShakeWidth(int shakeWidth) {
        this.shakeWidth = shakeWidth;
    }

    public boolean supportShake() {
        if (nativeAd == null) {
            return false;
        }
        // False after destroy; otherwise true only when the ad's shake type equals the SHAKE
        // template value.
        return nativeAd.getShakeType() == AdsTemplate.ShakeType.SHAKE.getValue();
    }
}
