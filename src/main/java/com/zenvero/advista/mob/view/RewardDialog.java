/*
 * Shows a full-screen, dimmed dialog over an activity that offers to keep watching or leave, with
 * the remaining seconds and the reward word in red. The constructor inflates the layout, wires
 * both buttons and builds the highlighted text. show() must let the dialog appear first so its
 * window exists; it then stretches that window over the whole screen, including cutout and system
 * bar areas, and hides the system bars. Both buttons dismiss the dialog and then act on the
 * RewardVideoAdViewHolder passed in, which may be null.
 */
package com.zenvero.advista.mob.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.evvitra.ad.inland.util.CutoutCompat;
import cn.evvitra.ad.inland.util.DensityUtil2;
import cn.evvitra.ad.inland.util.ViewActionRunner;

import com.zenvero.advista.R;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.TemplateAd;

/**
 * 激励视频退出挽留弹窗。
 */
public class RewardDialog extends Dialog {

    /**
     * Holder whose adView the button handlers act on; when it is null, both buttons only dismiss
     * the dialog.
     */
    public final RewardVideoAdViewHolder callback;

    public RewardDialog(Activity activity, int remainingSeconds, RewardVideoAdViewHolder callback) {
        // The translucent fullscreen theme drops the title bar; window size, dim and bars are
        // adjusted further in show().
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.callback = callback;
        try {
            setContentView(R.layout.advista_reward_dialog);
            TextView watch = findViewById(R.id.advista_tv_watch);
            TextView remaining = findViewById(R.id.advista_tv_remaining);
            TextView leave = findViewById(R.id.advista_tv_leave);
            // If any of the three views is missing, no click listeners or text are set, yet the
            // dialog can still be shown.
            if (watch == null || remaining == null || leave == null) {
                return;
            }
            watch.setOnClickListener(this::onWatchClick);
            leave.setOnClickListener(this::onLeaveClick);
            String text = getContext().getString(R.string.advista_reward_remaining, remainingSeconds);
            SpannableString spannable = new SpannableString(text);
            // Finds the first occurrence of the seconds followed by 秒 in the formatted text; e.g.
            // remainingSeconds 5 looks for 5秒 and colors those two characters. If the resource
            // text lacks it, no span is added.
            int index = text.indexOf(remainingSeconds + "秒");
            int rewardIndex = text.indexOf("奖励");
            if (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), index, index + (remainingSeconds + "秒").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (rewardIndex >= 0) {
                // The end offset of 2 is the length of 奖励.
                spannable.setSpan(new ForegroundColorSpan(Color.RED), rewardIndex, rewardIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            remaining.setText(spannable);
        } catch (Throwable e) {
            // Failures after the super call are logged rather than thrown, so the caller still
            // gets a dialog.
            Logger2.error("RewardDialog", e);
        }
    }

    @Override
    public final void show() {
        // The window is adjusted only after a successful show; if showing fails, the method
        // returns without touching it.
        try {
            super.show();
        } catch (Throwable e) {
            Logger2.error("RewardDialog", e);
            return;
        }
        try {
            Window window = getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            // The 0.45 dim strength takes effect together with FLAG_DIM_BEHIND added below.
            params.dimAmount = 0.45f;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 让 decor view 铺满整屏。
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Clearing the decor padding lets the content reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 让遮罩可以向状态栏/导航栏区域继续延伸
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Attributes are read again so the cutout mode is added on top of the width,
                // height and dim already applied.
                WindowManager.LayoutParams cutoutParams = window.getAttributes();
                CutoutCompat.setCutoutMode(cutoutParams, 1);
                window.setAttributes(cutoutParams);
            }
            // Android 12+ 背景模糊
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 24dp is converted to pixels for the blur radius.
                window.setBackgroundBlurRadius(DensityUtil2.dpToPx(getContext(), 24f));
            }
            // 清理状态栏半透明标志，并让状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // 沉浸式：隐藏系统状态栏和导航栏
            hideSystemBars();
        } catch (Throwable e) {
            Logger2.error("RewardDialog", e);
        }
    }

    /** 隐藏系统状态栏和导航栏。 */
    public final void hideSystemBars() {
        // Also callable on its own to hide the bars again; a missing window makes it a no-op and
        // any error is logged.
        try {
            Window window = getWindow();
            if (window == null) return;
            // FLAG_FULLSCREEN is set on every API level, in addition to the level-specific hiding
            // below.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decor = window.getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 使用 WindowInsetsController
                window.setDecorFitsSystemWindows(false);
                // The controller is fetched for each call; if it is null the bars are not hidden
                // on this path, though the decor no longer fits system windows.
                if (decor.getWindowInsetsController() != null) {
                    decor.getWindowInsetsController()
                            .hide(android.view.WindowInsets.Type.statusBars()
                                    | android.view.WindowInsets.Type.navigationBars());
                    // Bars swiped into view appear only transiently and hide again.
                    decor.getWindowInsetsController()
                            .setSystemBarsBehavior(
                                    android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                // Android 10 及以下使用 systemUiVisibility
                ViewActionRunner.runSafely(decor, "RewardDialog", () -> decor.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
            }
        } catch (Throwable e) {
            Logger2.error("RewardDialog", e);
        }
    }

    /**
     * Dismisses first, then calls notifyClosed on the holder's adView.
     */
    public final void onWatchClick(View v) {
        dismiss();
        if (callback != null) {
            callback.adView.notifyClosed();
        }
    }

    /**
     * Dismisses first, then calls skip() on the adView's TemplateAd handler when both the holder
     * and the handler are present.
     */
    public final void onLeaveClick(View v) {
        dismiss();
        if (callback != null) {
            TemplateAd handler = callback.adView.handler;
            if (handler != null) {
                handler.skip();
            }
        }
    }

    public interface RewardCallback {
    }
}
