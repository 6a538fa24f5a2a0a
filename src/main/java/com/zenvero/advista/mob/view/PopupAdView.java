/*
 * Shows a popup ad inside an Activity, in either a full-screen or a half-screen layout chosen from
 * the ad's slot configuration, with an image or video, logo, title, optional shake hint, coupon
 * card and a close countdown. The base view drives the lifecycle: initViews inflates and binds
 * views, setupInteraction wires clicks, auto-close and the shake hint, and refreshContent draws
 * cached bitmaps and lays out the coupon card. Bitmaps come from the inherited bitmapCache. Work
 * that needs measured views is deferred with post, and each deferred step checks the destroyed
 * flag first. onPause and onResume freeze and restart both the video and the close countdown, and
 * release stops them for good.
 */
package com.zenvero.advista.mob.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdInfo;
import cn.evvitra.ad.inland.util.AdResponse;
import cn.evvitra.ad.inland.util.AnimatorUtil;
import cn.evvitra.ad.inland.util.BitmapTransformer;
import cn.evvitra.ad.inland.util.DensityUtil2;
import cn.evvitra.ad.inland.util.GlobalConfig;
import cn.evvitra.ad.inland.util.LayoutParamsHelper;
import cn.evvitra.ad.inland.util.MediaBitmapRenderer;
import cn.evvitra.ad.inland.util.SplashPopupRenderer;

import com.zenvero.advista.R;
import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.AdDataModel;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.mob.view.coupon.CouponCardStyle;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.widget.CloseCountdownView;
import com.zenvero.advista.widget.RoundedCornerConstraintLayout;

import java.lang.ref.WeakReference;

/**
 * Subclass of BaseAdView. videoView, volumeImageView, bitmapCache, destroyed, muted and
 * playWhenReady are inherited from it, and the overridden lifecycle hooks are called from there.
 */
public class PopupAdView extends BaseAdView {

    /**
     * Created in initViews and nulled in release. Its only message, what == 2, swaps the large
     * shake hint for the compact shake row.
     */
    public PopupAdHandler messageHandler;
    public CloseCountdownView closeCountdownView;
    /**
     * Set only when a positive auto-close countdown was started, and read by onResume to decide
     * whether a frozen countdown should be restarted.
     */
    public boolean autoCloseStarted;

    public ImageView adImageView;
    public ImageView backgroundImageView;
    public ImageView halfBackgroundImageView;

    public TextView closeTextView;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public ImageView logoImageView;
    public ImageView adsLogoImageView;
    public Group shakeGroup;
    public ImageView shakeImageView;
    public TextView shakeTextView;
    public TextView moreTextView;
    public TextView shakeDetailTextView;
    public ImageView smallShakeImageView;
    public LinearLayout shakeLinearLayout;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout centerLayout;
    public View couponCardView;
    /**
     * Countdown value meaning that the slot gave no auto-close time, in which case the global
     * default is used instead.
     */
    public static final int noneValue = 0;

    public PopupAdView(Activity context, AdLoadParams adSlot, AdInfo adInfo, AdDataModel adManager,
                       TemplateAd material) {

        super(
                context,
                adSlot,
                adInfo,
                adManager,
                material
        );
    }

    /**
     * The half-screen layout holds the center container used for click binding and the coupon
     * layout. The full-screen layout does not, so centerLayout stays null there.
     */
    private int getLayoutId() {
        return isHalfScreen() ?
                R.layout.advista_half_popup_ad_layout : R.layout.advista_popup_ad_layout;
    }

    @Override
    public final void initViews() {
        try {
            // Inflates straight into this view (attachToRoot true), so the findViewById calls
            // below search the inflated children.
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

            adImageView = findViewById(R.id.advista_iv_ad);
            backgroundImageView = findViewById(R.id.advista_iv_background);
            halfBackgroundImageView = findViewById(R.id.advista_iv_half_background);
            closeTextView = findViewById(R.id.advista_tv_close);
            closeCountdownView = findViewById(R.id.advista_iv_close_small);
            SplashPopupRenderer.updateCloseView(closeTextView, closeCountdownView, adInfo);
            titleTextView = findViewById(R.id.advista_tv_title);
            subTitleTextView = findViewById(R.id.advista_tv_sub_title);
            logoImageView = findViewById(R.id.advista_iv_logo);
            adsLogoImageView = findViewById(R.id.advista_iv_ads_logo);
            applyTextStyle(
                    adsLogoImageView,
                    R.drawable.advista_ads_logo_deep_big
            );
            shakeGroup = findViewById(R.id.advista_group_shake);
            shakeImageView = findViewById(R.id.advista_iv_shake);
            shakeTextView = findViewById(R.id.advista_tv_shake);
            moreTextView = findViewById(R.id.advista_tv_more);
            shakeDetailTextView = findViewById(R.id.advista_tv_shake_detail);
            smallShakeImageView = findViewById(R.id.advista_iv_small_shake);
            shakeLinearLayout = findViewById(R.id.advista_ll_shake);
            bottomLayout = findViewById(R.id.advista_ct_bottom);
            // Looked up only for the half-screen layout. setupInteraction looks it up again when
            // it binds the full-area click.
            if (isHalfScreen()) {
                centerLayout = findViewById(R.id.advista_ct_center);
            }
            videoView = findViewById(R.id.advista_video_view);
            volumeImageView = findViewById(R.id.advista_iv_volume);
            couponCardView = findViewById(R.id.advista_coupon_card);

            // A non-empty global text overrides the bundled string resource, and an empty or null
            // one falls back to it. The same rule applies to the shake detail text below.
            String moreDescribeText = GlobalConfig.knowMoreText;
            if (TextUtils.isEmpty(moreDescribeText)) {
                moreDescribeText = getContext().getString(R.string.advista_know_more);
            }
            if (moreTextView != null) {
                moreTextView.setText(moreDescribeText);
            }
            String shakeDescribeText = GlobalConfig.shakeKnowMoreText;
            if (TextUtils.isEmpty(shakeDescribeText)) {
                shakeDescribeText = getContext().getString(R.string.advista_shake_know_more);
            }
            if (shakeDetailTextView != null) {
                shakeDetailTextView.setText(shakeDescribeText);
            }

            // Media, title and subtitle are set up only when the ad info carries an actual ad.
            // Otherwise those views keep their layout defaults.
            if (adInfo != null
                    && AdDataUtil.hasAd(adInfo.adResponse)) {
                if (adInfo.isVideo()) {
                    if (videoView != null) {
                        videoView.setVisibility(View.VISIBLE);
                    }
                    if (volumeImageView != null) {
                        volumeImageView.setVisibility(View.VISIBLE);
                        // The icon mirrors the inherited muted flag as it stands at inflation
                        // time.
                        if (muted) {
                            volumeImageView.setImageResource(R.drawable.advista_volume_off_grey);
                        } else {
                            volumeImageView.setImageResource(R.drawable.advista_volume_on_grey);
                        }
                    }
                    // A black backdrop behind the full-screen image area for video, so letterboxed
                    // video shows black edges.
                    if (!isHalfScreen() && adImageView != null) {
                        adImageView.setBackgroundColor(Color.BLACK);
                    }

                    if (closeTextView != null) {
                        // The close size comes from the response's close config. A missing config
                        // or any exception leaves it at 0.
                        int size = 0;
                        if (adInfo != null) {
                            AdResponse response = adInfo.adResponse;
                            if (response != null) {
                                try {
                                    AdResponse.CloseConfig closeConfig = response.closeConfig;
                                    size = closeConfig != null ? closeConfig.closeSize : 0;
                                } catch (Throwable throwable) {
                                    Logger2.error("AdDataUtil.getCloseSize", throwable);
                                    size = 0;
                                }
                            }
                        }
                        // A close size of 2 is the only value treated as the rectangle style.
                        // Every other value, 0 included, gets the rounded light-grey border.
                        boolean isRectangle = (size == 2);
                        if (!isRectangle) {
                            closeTextView.setBackgroundResource(R.drawable.advista_light_grey_15_border);
                        }
                    }
                    // Only video ads prepare the player. Image ads hide the video and volume views
                    // instead.
                    prepareVideo();
                } else {
                    if (videoView != null) {
                        videoView.setVisibility(View.GONE);
                    }
                    if (volumeImageView != null) {
                        volumeImageView.setVisibility(View.GONE);
                    }
                }
                if (titleTextView != null) {
                    // With an empty title, the "see web" string resource is shown, so the title
                    // view is never left blank.
                    if (!TextUtils.isEmpty(adInfo.getTitle())) {
                        titleTextView.setText(adInfo.getTitle());
                    } else {
                        titleTextView.setText(getContext().getString(R.string.advista_see_web));
                    }
                }
                if (subTitleTextView != null) {
                    subTitleTextView.setText(AdDataUtil.getAdTitle(adInfo.adResponse));
                }
            }
            // Created before setupInteraction runs, because that method posts the delayed shake
            // message to this handler.
            messageHandler = new PopupAdHandler(this);
            if (closeTextView != null) {
                // Both close controls share one handler and pass moreTextView to it.
                closeTextView.setOnClickListener(view ->
                        onCloseClick(moreTextView)
                );
            }
            if (closeCountdownView != null) {
                closeCountdownView.setOnClickListener(v ->
                        onCloseClick(moreTextView)
                );
            }
        } catch (Throwable throwable) {
            // Any failure here is only logged, which can leave later fields unbound. That is why
            // the methods below check each view for null.
            Logger2.error("PopupAdView", throwable);
        }
    }

    @Override
    public final void setupInteraction() {
        try {
            // When the whole area is clickable, full-screen binds the entire view while
            // half-screen binds only the center container. Otherwise only the "know more" text
            // takes clicks.
            if (!isHalfScreen()) {
                if (isFullAreaClickable()) {
                    bindClickArea(
                            true,
                            this
                    );
                } else {
                    setInterActionListener(moreTextView);
                }
            } else {
                if (isFullAreaClickable()) {
                    centerLayout = findViewById(R.id.advista_ct_center);
                    bindClickArea(
                            true,
                            centerLayout
                    );
                } else {
                    setInterActionListener(moreTextView);
                }
            }

            if (adInfo != null) {
                boolean autoClose = false;
                AdResponse response = adInfo.adResponse;
                if (response != null) {
                    try {
                        AdResponse.SlotConfig slotConfig = AdDataUtil.getSlotConfig(response);
                        // Auto-close is off unless the slot config exists and enables it. A lookup
                        // failure is logged and treated as off.
                        autoClose = slotConfig != null && slotConfig.autoClose;
                    } catch (Throwable throwable) {
                        Logger2.error("AdDataUtil.isInterstitialAdAutoClose", throwable);
                        autoClose = false;
                    }
                }
                if (autoClose) {
                    int countdownSec = 0;
                    AdResponse countdownResponse = adInfo.adResponse;
                    if (countdownResponse != null) {
                        try {
                            AdResponse.SlotConfig slotConfig = AdDataUtil.getSlotConfig(countdownResponse);
                            // Seconds read from the same slot config. A missing config or an
                            // exception gives 0, which triggers the global fallback below.
                            countdownSec = slotConfig != null ? slotConfig.autoCloseCountdown : 0;
                        } catch (Throwable throwable) {
                            Logger2.error("AdDataUtil.getAutoCloseCountdown", throwable);
                            countdownSec = 0;
                        }
                    }
                    // Example: a slot countdown of 0 with a global autoCloseSeconds of 5 gives 5
                    // seconds. If both are 0, nothing is scheduled.
                    if (countdownSec == noneValue) {
                        countdownSec = GlobalConfig.autoCloseSeconds;
                    }
                    // Only a positive countdown starts the timer. For 5 seconds the view receives
                    // 5 * 1000 = 5000 ms, and the cast to long keeps the multiplication in long.
                    if (countdownSec > 0) {
                        autoCloseStarted = true;
                        SplashPopupRenderer.show(
                                closeCountdownView,
                                (long) countdownSec * 1000,
                                () -> {
                                    // When the countdown ends, the video is paused before the host
                                    // Activity is finished. Nothing happens if the Activity is
                                    // already gone.
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        pauseVideo();
                                        activity.finish();
                                    }
                                }
                        );
                    }
                } else {
                    // With auto-close off, or no ad info at all, the countdown view is hidden and
                    // onResume will not restart it.
                    autoCloseStarted = false;
                    SplashPopupRenderer.hide(closeCountdownView);
                }
            } else {
                autoCloseStarted = false;
                SplashPopupRenderer.hide(closeCountdownView);
            }

            // When shake is enabled, the big shake icon animates at once. Two seconds later,
            // message 2 makes the handler switch to the compact shake row.
            if (isShakeEnabled()) {
                if (shakeGroup != null) {
                    shakeGroup.setVisibility(View.VISIBLE);
                }
                if (shakeImageView != null) {
                    AnimatorUtil.startShake(shakeImageView);
                }
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(2, 2000);
                }
            } else {
                if (shakeGroup != null) {
                    shakeGroup.setVisibility(View.GONE);
                }
            }

            // Falls back to the optimized interaction on the "know more" text only if no
            // interaction was applied earlier in setup.
            if (!interactionApplied) {
                applyOptimizeInteraction(
                        false,
                        moreTextView
                );
            }
            // Runs last, after clicks, countdown and shake are all configured.
            afterInteractionSetup();
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    @Override
    public final void refreshContent() {
        try {
            // The base refresh runs first, so the bitmaps it prepares are available to the steps
            // below.
            super.refreshContent();

            if (adInfo == null) {
                return;
            }

            // A half-screen video shows its cover, center-cropped, behind the player. A missing or
            // recycled cover leaves a black background.
            if (isHalfScreen()) {
                if (adInfo.isVideo()
                        && halfBackgroundImageView != null) {
                    halfBackgroundImageView.setVisibility(View.VISIBLE);
                        if (bitmapCache != null
                                && bitmapCache.getBitmap(bitmapCache.coverKey) != null
                                && !bitmapCache.getBitmap(bitmapCache.coverKey).isRecycled()) {
                            halfBackgroundImageView.setImageBitmap(
                                    BitmapTransformer.centerCrop(bitmapCache.getBitmap(bitmapCache.coverKey))
                            );
                        } else {
                            halfBackgroundImageView.setBackgroundColor(Color.BLACK);
                        }
                }
            } else {
                // Full-screen ads with an image URL render the image and its background after a
                // post, so the image views have their layout when rendering starts.
                if (!TextUtils.isEmpty(adInfo.getImageUrl())) {
                    //广告图片加载到视图
                    loadBackgroundImagesLater();
                }
            }
            loadLogoImage();
            // Half-screen uses the mid horizontal coupon style and full-screen the bottom style.
            // Binding follows the style choice.
            setupCouponCard(
                    couponCardView,
                    isHalfScreen() ? CouponCardStyle.HORIZONTAL_MID : CouponCardStyle.HORIZONTAL_BOTTOM
            );
            bindCouponCard(couponCardView);
            if (isHalfScreen()) {
                // Posted so the coupon re-layout runs after the current layout work on the UI
                // thread.
                post(this::layoutCouponCard);
            }
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    @Override
    public final void resumeVideoPlayback(MediaPlayer mp) {
        try {
            super.resumeVideoPlayback(mp);
            // Restarts playback only when the view is alive, attached to a window and meant to
            // play. A player in the wrong state throws IllegalStateException, which is logged and
            // does not propagate.
            if (!destroyed) {
                if (isAttachedToWindow()) {
                    if (mediaPlayer != null && playWhenReady) {
                        try {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.start();
                            }
                        } catch (IllegalStateException e) {
                            Logger2.error("PopupAdView", e);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    public final boolean isHalfScreen() {
        if (adInfo == null) {
            // With no ad info the view counts as half-screen, which also picks the half layout in
            // getLayoutId.
            return true;
        }
        int showType = 0;
        AdResponse response = adInfo.adResponse;
        if (response != null) {
            try {
                AdResponse.SlotConfig slotConfig = AdDataUtil.getSlotConfig(response);
                // A missing slot config or an exception gives showType 0, which is half-screen
                // only if HALF_SCREEN's value is 0.
                showType = slotConfig != null ? slotConfig.showType : 0;
            } catch (Throwable throwable) {
                Logger2.error("AdDataUtil.getSlotShowType", throwable);
                showType = 0;
            }
        }
        return showType == AdsTemplate.ScreenArea.HALF_SCREEN.getValue();
    }

    public final void loadLogoImage() {
        try {
            if (logoImageView == null
                    || adInfo == null) {
                return;
            }
            // The placeholder drawable is used both when there is no logo URL and when the cached
            // logo is missing or recycled.
            if (!TextUtils.isEmpty(adInfo.getLogoUrl())) {
                if (bitmapCache != null
                        && bitmapCache.getBitmap(bitmapCache.logoKey) != null
                        && !bitmapCache.getBitmap(bitmapCache.logoKey).isRecycled()) {
                    logoImageView.setImageBitmap(
                            bitmapCache.getBitmap(bitmapCache.logoKey)
                    );
                } else {
                    logoImageView.setImageResource(R.drawable.advista_no_title);
                }
            } else {
                logoImageView.setImageResource(R.drawable.advista_no_title);
            }
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    public final void loadBackgroundImagesLater() {
        // Defers loadBackgroundImages to the view's message queue instead of running it during
        // refresh.
        post(this::loadBackgroundImages);
    }

    public final void loadBackgroundImages() {
        try {
            // The post may run after teardown, so a destroyed view does nothing.
            if (destroyed) {
                return;
            }
            // Renders only when the cached image is present and not recycled and both target views
            // exist. Otherwise it returns without any placeholder.
            if (bitmapCache != null
                    && bitmapCache.getBitmap(bitmapCache.imageKey) != null
                    && !bitmapCache.getBitmap(bitmapCache.imageKey).isRecycled()
                    && adImageView != null
                    && backgroundImageView != null) {
                MediaBitmapRenderer.renderWithBackground(
                        bitmapCache.getBitmap(bitmapCache.imageKey),
                        adImageView,
                        backgroundImageView
                );
            }
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    private int getHalfPopupBottomStripHeightPx() {
        // 80 dp converted to pixels, or 0 when the inherited bottomStripHidden flag is set.
        int h = bottomStripHidden ? 0 : DensityUtil2.dp2px(getContext(), 80.0f);
        return h;
    }

    public final void layoutCouponCard() {
        // Half-screen only. It moves the coupon card to the bottom edge and anchors the shake hint
        // and ad logo above it.
        if (couponCardView == null || getContext() == null) {
            return;
        }
        try {
            // Example: a 60 dp card with 12 dp side and 20 dp bottom margins, each converted to
            // pixels for the current density.
            int cardHeight = DensityUtil2.dp2px(getContext(), 60f);
            int marginHorizontal = DensityUtil2.dp2px(getContext(), 12f);
            int marginBottom = DensityUtil2.dp2px(getContext(), 20f);

            int couponId = couponCardView.getId();

            // Hide bottom strip
            if (bottomLayout != null) {
                // The bottom strip is hidden and the media bottom margins are set to 0, so the
                // card sits over the media area instead of under the strip.
                bottomLayout.setVisibility(View.GONE);
            }

            // Remove the bottom margin of the media views
            setHalfMediaBottomMargin(0);

            ConstraintLayout.LayoutParams params = LayoutParamsHelper.getConstraintParams(couponCardView);
            // If the card is not inside a ConstraintLayout, the card and the other anchors are
            // left unchanged.
            if (params == null) {
                return;
            }
            // Width 0 with start and end tied to the parent stretches the card between its side
            // margins. Clearing topToTop and bottomToTop leaves it pinned only to the parent's
            // bottom.
            params.width = 0;
            params.height = cardHeight;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            params.leftMargin = marginHorizontal;
            params.rightMargin = marginHorizontal;
            params.bottomMargin = marginBottom;
            LayoutParamsHelper.setParams(couponCardView, params);

            try {
                // Raises the card above its siblings so overlapping media does not cover it. A
                // failure is only logged.
                couponCardView.bringToFront();
            } catch (Throwable e) {
                Logger2.error("CouponViewHelper.bringToFrontSafely", e);
            }

            // 1) Shake gesture icon
            if (shakeImageView != null) {
                ConstraintLayout.LayoutParams shakeParams = LayoutParamsHelper.getConstraintParams(shakeImageView);
                if (shakeParams != null) {
                    // The shake icon is centered between the parent top and the card's bottom
                    // edge. A bias of 0.42 moves it slightly above the middle.
                    shakeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    shakeParams.bottomToBottom = couponId;
                    shakeParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                    shakeParams.verticalBias = 0.42f;
                    LayoutParamsHelper.setParams(shakeImageView, shakeParams);
                }
            }

            // 2) Shake text group
            if (shakeLinearLayout != null) {
                ConstraintLayout.LayoutParams llParams = LayoutParamsHelper.getConstraintParams(shakeLinearLayout);
                if (llParams != null) {
                    // The shake row sits 12 dp above the card. Clearing bottomToBottom removes its
                    // old bottom anchor.
                    llParams.bottomToTop = couponId;
                    llParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    llParams.bottomMargin = DensityUtil2.dp2px(getContext(), 12f);
                    LayoutParamsHelper.setParams(shakeLinearLayout, llParams);
                }
            }

            // 3) Right AD logo image
            if (adsLogoImageView != null) {
                ConstraintLayout.LayoutParams adsParams = LayoutParamsHelper.getConstraintParams(adsLogoImageView);
                if (adsParams != null) {
                    // The ad logo sits 8 dp above the card and stays aligned to the parent's end.
                    adsParams.bottomToTop = couponId;
                    adsParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    adsParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    adsParams.bottomMargin = DensityUtil2.dp2px(getContext(), 8f);
                    LayoutParamsHelper.setParams(adsLogoImageView, adsParams);
                }
            }

            // Round all corners of the center container
            if (centerLayout instanceof RoundedCornerConstraintLayout) {
                ((RoundedCornerConstraintLayout) centerLayout).setRoundAllCorners(true);
            }

            // Posted again so margins, crop and blur apply after the constraint changes above have
            // been laid out.
            post(() -> showCouponCardDelayed(marginHorizontal));
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    public final void showCouponCardDelayed(int horizontalMargin) {
        Runnable runnable = () -> applyHalfBackgroundBlur(horizontalMargin);

        try {
            // Runs the blur step synchronously. The try only keeps an exception from escaping into
            // the posted callback.
            runnable.run();
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    public final void applyHalfBackgroundBlur(int horizontalMargin) {
        if (destroyed) {
            return;
        }
        // Reapplies the card margins and schedules a crop with forceRefresh true, which
        // cropMediaBitmap receives as useBlurWhenAnchored.
        applyCouponMargin(horizontalMargin);
        scheduleMediaCrop(true);

        // The blurred cover applies only to video ads with a usable cached cover. Image ads stop
        // after the crop is scheduled.
        if (adInfo == null
                || !adInfo.isVideo()
                || halfBackgroundImageView == null
                || bitmapCache == null
                || bitmapCache.getBitmap(bitmapCache.coverKey) == null
                || bitmapCache.getBitmap(bitmapCache.coverKey).isRecycled()) {
            return;
        }

        // The blur radius is 16 dp in pixels. The result is set only if the transformer returned a
        // live bitmap.
        float radius = DensityUtil2.dp2px(getContext(), 16f);
        Bitmap blurredBitmap = BitmapTransformer.blur(bitmapCache.getBitmap(bitmapCache.coverKey), radius);
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            halfBackgroundImageView.setImageBitmap(blurredBitmap);
        }
    }

    public final void applyCouponMargin(int horizontalMargin) {
        if (couponCardView == null || centerLayout == null) {
            return;
        }
        // The margin change goes through LayoutParamsHelper.updateLayout on the center container,
        // with the same stretch-to-parent width as layoutCouponCard.
        LayoutParamsHelper.updateLayout(
                centerLayout,
                () -> {
                    ConstraintLayout.LayoutParams params = LayoutParamsHelper.getConstraintParams(couponCardView);
                    if (params == null) {
                        return;
                    }
                    params.width = 0;
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftMargin = horizontalMargin;
                    params.rightMargin = horizontalMargin;
                    LayoutParamsHelper.setParams(couponCardView, params);
                }
        );
    }

    /**
     * Posts a media crop to run after the current layout pass.
     */
    public final void scheduleMediaCrop(boolean forceRefresh) {
        post(() -> cropMediaBitmap(forceRefresh));
    }

    /**
     * Sets the bottom margin of the ad image, half background and video views.
     *
     * @param bottomMarginPx Bottom margin in pixels
     */
    private void setHalfMediaBottomMargin(int bottomMarginPx) {
        // Each view is changed only if it exists and has ConstraintLayout params, so a missing
        // view is skipped without error.
        if (adImageView != null) {
            ConstraintLayout.LayoutParams lp = LayoutParamsHelper.getConstraintParams(adImageView);
            if (lp != null) {
                lp.bottomMargin = bottomMarginPx;
                LayoutParamsHelper.setParams(adImageView, lp);
            }
        }
        if (halfBackgroundImageView != null) {
            ConstraintLayout.LayoutParams lp = LayoutParamsHelper.getConstraintParams(halfBackgroundImageView);
            if (lp != null) {
                lp.bottomMargin = bottomMarginPx;
                LayoutParamsHelper.setParams(halfBackgroundImageView, lp);
            }
        }
        if (videoView != null) {
            ConstraintLayout.LayoutParams lp = LayoutParamsHelper.getConstraintParams(videoView);
            if (lp != null) {
                lp.bottomMargin = bottomMarginPx;
                LayoutParamsHelper.setParams(videoView, lp);
            }
        }
    }

    /**
     * Renders the media bitmap into the ad view, retrying once the view has been measured.
     */
    public final void cropMediaBitmap(boolean useBlurWhenAnchored) {
        try {
            if (destroyed) {
                return;
            }
            if (adImageView == null
                    || halfBackgroundImageView == null) {
                return;
            }
            // An unmeasured image view re-posts this same call to the image view's own queue.
            // Every retry checks the destroyed flag again before doing anything.
            if (adImageView.getWidth() <= 0 || adImageView.getHeight() <= 0) {
                adImageView.post(() -> cropMediaBitmap(useBlurWhenAnchored));
                return;
            }
            // The crop needs the cached main image. Without it, both views keep whatever they
            // already show.
            if (bitmapCache == null
                    || bitmapCache.getBitmap(bitmapCache.imageKey) == null
                    || bitmapCache.getBitmap(bitmapCache.imageKey).isRecycled()) {
                return;
            }
            // The flag chooses whether the renderer blurs the half background when the image is
            // anchored.
            MediaBitmapRenderer.renderCropped(
                    bitmapCache.getBitmap(bitmapCache.imageKey),
                    adImageView,
                    halfBackgroundImageView,
                    useBlurWhenAnchored
            );
        } catch (Throwable throwable) {
            Logger2.error("PopupAdView", throwable);
        }
    }

    @Override
    public final void onPause() {
        // The base pause runs first, then the video pauses and pending handler messages are
        // dropped. A pending shake swap is not re-sent later.
        super.onPause();
        pauseVideo();
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Freezes a running countdown. Example: endTimeMillis = now + 3200 stores 3200 ms, and an
        // end time already passed stores 0. The tick callback is then removed so the timer stops.
        if (closeCountdownView != null && closeCountdownView.running) {
            closeCountdownView.remainingMillis = Math.max(0L,
                    closeCountdownView.endTimeMillis - SystemClock.elapsedRealtime());
            closeCountdownView.running = false;
            closeCountdownView.removeCallbacks(closeCountdownView.tickRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeVideo();
        // Only a countdown started by setupInteraction is resumed. A remainingMillis of -1 means
        // nothing was frozen, and the check skips it.
        if (closeCountdownView != null && autoCloseStarted) {
            long remaining = closeCountdownView.remainingMillis;
            if (remaining >= 0L) {
                // When the frozen time had run out, the countdown is finished by hand: progress is
                // zeroed and the finish listener fires once, because it is cleared before the
                // call.
                if (remaining <= 0L) {
                    closeCountdownView.remainingMillis = -1L;
                    closeCountdownView.progress = 0.0F;
                    closeCountdownView.invalidate();
                    CloseCountdownView.OnFinishListener listener = closeCountdownView.finishListener;
                    closeCountdownView.finishListener = null;
                    if (listener != null) {
                        try {
                            listener.onFinish();
                        } catch (Throwable throwable) {
                            Logger2.error("CloseCountdownView", throwable);
                        }
                    }
                } else {
                    // Otherwise the end time is rebuilt from now plus the frozen remainder, the
                    // freeze marker is reset to -1 and ticking restarts.
                    closeCountdownView.endTimeMillis = SystemClock.elapsedRealtime() + closeCountdownView.remainingMillis;
                    closeCountdownView.remainingMillis = -1L;
                    closeCountdownView.running = true;
                    closeCountdownView.scheduleTick();
                }
            }
        }
    }

    @Override
    public final void release() {
        // Stops the countdown and drops handler messages before the base release. Nulling the
        // handler stops later sends from reaching it.
        autoCloseStarted = false;
        SplashPopupRenderer.hide(closeCountdownView);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        super.release();
    }

    @Override
    public View getOptimizeInteractionView() {
        // The "know more" text is the target used for optimized interaction, matching the fallback
        // in setupInteraction.
        return moreTextView;
    }

    /**
     * Holds the view only through a WeakReference, so a pending delayed message does not keep the
     * view reachable.
     */
    public static class PopupAdHandler extends Handler {
        public final WeakReference viewRef;

        public PopupAdHandler(PopupAdView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                // Messages that arrive after the view was collected or destroyed are ignored.
                PopupAdView popupAdView = (PopupAdView) viewRef.get();
                if (popupAdView != null) {
                    if (popupAdView.destroyed) {
                        return;
                    }
                    // What code 2 is the delayed shake swap: the big icon and its text hide, and
                    // the compact row shows with its small icon animating.
                    if (msg.what == 2) {
                        if (!popupAdView.destroyed) {
                            try {
                                if (popupAdView.shakeImageView != null) {
                                    popupAdView.shakeImageView.setVisibility(View.GONE);
                                }
                                if (popupAdView.shakeTextView != null) {
                                    popupAdView.shakeTextView.setVisibility(View.GONE);
                                }
                                if (popupAdView.shakeLinearLayout != null) {
                                    popupAdView.shakeLinearLayout.setVisibility(View.VISIBLE);
                                }
                                if (popupAdView.smallShakeImageView != null) {
                                    AnimatorUtil.startShake(popupAdView.smallShakeImageView);
                                }
                            } catch (Throwable throwable) {
                                Logger2.error("PopupAdView", throwable);
                            }
                        }
                    }
                    // Every message still reaches Handler's default handling, after the shake swap
                    // when there is one.
                    super.handleMessage(msg);
                }
            } catch (Throwable throwable) {
                Logger2.error("PopupAdView", throwable);
            }
        }
    }
}
