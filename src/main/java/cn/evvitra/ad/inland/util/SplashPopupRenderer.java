/*
 * Configures the two close controls of a splash popup: a CloseCountdownView and a skip TextView.
 * updateCloseView picks one of the two from the ad's close type. show and hide then start or stop
 * the countdown by writing the view's public state fields directly and by posting or removing its
 * tick runnable. show, hide and updateCloseView catch any Throwable and log it, so view errors do
 * not reach the caller.
 */
package cn.evvitra.ad.inland.util;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.widget.CloseCountdownView;

/**
 * Sets up the close controls of the splash popup.
 */
public final class SplashPopupRenderer {

    /**
     * Resets the countdown view and starts counting down when {@code countdownMs} is positive.
     */
    public static void show(CloseCountdownView view, long countdownMs, CloseCountdownView.CountdownListener countdownListener) {
        if (view == null) {
            return;
        }

        try {
            view.setListener(countdownListener);
            // Resets to idle first by stopping counting, clearing the pause time and progress, and
            // removing any queued tick, so a repeated show does not leave an earlier tick pending.
            view.counting = false;
            view.pausedAtMs = -1L;
            view.progress = 0F;
            view.removeCallbacks(view.tickRunnable);
            view.invalidate();

            // A zero or negative countdownMs leaves the view reset and idle, with the new listener
            // set but not notified.
            if (countdownMs > 0) {
                view.totalMs = countdownMs;
                // elapsedRealtime is unaffected by wall-clock changes; for example, countdownMs
                // 5000 sets the end 5000 ms after now.
                view.endAtMs = SystemClock.elapsedRealtime() + countdownMs;
                view.pausedAtMs = -1L;
                view.progress = 1F;
                view.counting = true;
                view.invalidate();
                // The listener is read back from the view rather than from the argument, and a
                // failure in onCountdownStart is only logged, so the first tick is still posted.
                CloseCountdownView.CountdownListener listener = view.listener;
                if (listener != null) {
                    try {
                        listener.onCountdownStart(countdownMs);
                    } catch (Throwable t) {
                        Logger2.error("CloseCountdownView", t);
                    }
                }
                // Schedules the first tick 100 ms from now; what each tick does is defined by the
                // view's own runnable.
                view.postDelayed(view.tickRunnable, 100L);
            }
        } catch (Throwable t) {
            Logger2.error("SplashPopupRenderUi", t);
        }
    }

    /**
     * Stops the countdown and removes its listener.
     */
    public static void hide(CloseCountdownView view) {
        if (view == null) {
            return;
        }

        try {
            // Drops the listener and then applies the same idle reset that show performs before it
            // starts counting.
            view.setListener(null);
            view.counting = false;
            view.pausedAtMs = -1L;
            view.progress = 0F;
            view.removeCallbacks(view.tickRunnable);
            view.invalidate();
        } catch (Throwable t) {
            Logger2.error("SplashPopupRenderUi", t);
        }
    }

    /**
     * Sizes the skip text for the given close size; size 1 is the small variant.
     */
    public static void applyTextStyle(TextView view, int closeSize) {
        // These defaults apply to every close size except 1: 16 sp text, 10 by 4 dp padding and a
        // 28 dp minimum height.
        float sp = 16;
        int padH = 10;
        int padV = 4;
        float minHeightDp = 28;

        // Size 1 shrinks the text to 12 sp, the padding to 6 by 2 dp and the minimum height to 20
        // dp.
        if (closeSize == 1) {
            sp = 12;
            padH = 6;
            padV = 2;
            minHeightDp = 20;
        }

        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int px = DensityUtil2.dipToPx(view.getContext(), padH);
        int py = DensityUtil2.dipToPx(view.getContext(), padV);
        view.setPadding(px, py, px, py);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Without layout params, neither height is touched. A fixed positive height is
        // overwritten, while MATCH_PARENT and WRAP_CONTENT, both negative, and 0 are kept.
        if (lp != null) {
            view.setMinHeight(DensityUtil2.dipToPx(view.getContext(), minHeightDp));
            if (lp.height > 0) {
                lp.height = DensityUtil2.dipToPx(view.getContext(), minHeightDp);
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Shows the countdown view for close size 2, otherwise the styled skip text.
     */
    public static void updateCloseView(
            TextView tvSkipText, CloseCountdownView closeCountdownView, AdData2 adData) {
        try {
            // If any link in adData.config.closeConfig is missing, or the read throws, the close
            // type stays 0, which takes the skip-text path with the default style.
            int closeSize = 0;
            try {
                closeSize = adData != null && adData.config != null
                        && adData.config.closeConfig != null
                        ? adData.config.closeConfig.closeType : 0;
            } catch (Throwable t) {
                Logger2.error("AdDataUtil.getCloseSize", t);
            }

            // Close type 2 shows only the countdown view, with progress drawing on and its state
            // reset to idle; show must be called separately to start counting.
            if (closeSize == 2) {
                if (tvSkipText != null) {
                    tvSkipText.setVisibility(View.GONE);
                }
                if (closeCountdownView != null) {
                    closeCountdownView.setVisibility(View.VISIBLE);
                    closeCountdownView.setDrawProgress(true);
                    closeCountdownView.counting = false;
                    closeCountdownView.pausedAtMs = -1L;
                    closeCountdownView.progress = 0F;
                    closeCountdownView.removeCallbacks(closeCountdownView.tickRunnable);
                    closeCountdownView.invalidate();
                }
                return;
            }

            // Every other close type hides the countdown with progress drawing off and shows the
            // skip text, where only type 1 gets the smaller style.
            if (closeCountdownView != null) {
                closeCountdownView.setDrawProgress(false);
                closeCountdownView.counting = false;
                closeCountdownView.pausedAtMs = -1L;
                closeCountdownView.progress = 0F;
                closeCountdownView.removeCallbacks(closeCountdownView.tickRunnable);
                closeCountdownView.invalidate();
                closeCountdownView.setVisibility(View.GONE);
            }
            if (tvSkipText != null) {
                tvSkipText.setVisibility(View.VISIBLE);
                applyTextStyle(tvSkipText, closeSize);
            }
        } catch (Throwable t) {
            Logger2.error("SplashPopupRenderUi", t);
        }
    }
}
