/*
 * Polls a view's on-screen exposure on a handler bound to ExecutorHub's looper and reports visible
 * and invisible transitions. Each checkVisibility() run computes visibility, dispatches the first
 * result and after that only changes, then reschedules itself until stop() clears the handler.
 * Callbacks are delivered on task executor threads.
 */
package com.norvabex.sspsdk.util;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.annotation.MainThread;

import com.norvabex.sspsdk.executor.ExecutorHub;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewExposureTracker {

    public interface ExposureCallback {
        @MainThread
        void onVisible();

        @MainThread
        void onInvisible();
    }

    private final View view;
    private final float minVisibleRatio;
    private long intervalMillis;

    private final Handler handler = new Handler(ExecutorHub.getLooper());
    private final AtomicBoolean started = new AtomicBoolean(false);

    private ExposureCallback callback;
    /**
     * Forces the first computed state to be reported even when it is invisible.
     */
    private boolean firstCheck = true;
    private boolean visible = false;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkVisibility(ViewExposureTracker.this);
        }
    };

    public ViewExposureTracker(View view, float minVisibleRatio, long intervalMillis) {
        this.view = view;
        this.minVisibleRatio = minVisibleRatio;
        this.intervalMillis = intervalMillis;
    }

    public void start(ExposureCallback exposureCallback) {
        if (!started.compareAndSet(false, true)) return;

        this.callback = exposureCallback;
        // Negative intervals become 300 ms; zero is kept and polls as fast as the looper allows.
        intervalMillis = intervalMillis < 0 ? 300 : intervalMillis;
        handler.postDelayed(checkRunnable, intervalMillis);
    }

    public void stop() {
        // Removes every pending check this tracker has posted.
        handler.removeCallbacksAndMessages(null);
        visible = false;
        // Invisibility is dispatched only if the tracker was running and a callback was set.
        if (started.getAndSet(false) && callback != null) {
            dispatchVisibility(visible);
        }
    }

    public static void checkVisibility(ViewExposureTracker viewExposureTracker) {
        View view = viewExposureTracker.view;
        if (view == null || viewExposureTracker.callback == null) {
            viewExposureTracker.stop();
            return;
        }

        boolean visible = false;
        // The view must be shown, attached to a parent and more than 90% opaque before its area is
        // measured.
        if (VisibilityChecker.isShown(view) && view.getParent() != null && (view.getAlpha() > 0.9) ) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                double exposeArea = rect.width() * rect.height();
                double rootArea = view.getWidth() * view.getHeight();

                double minRatio = viewExposureTracker.minVisibleRatio;
                minRatio = minRatio > 0
                        ? Math.min(1, minRatio)
                        : Math.min(1, 0.5);
                // A 100x200 view with 100x120 on screen gives 12000 against 20000 * 0.5 = 10000,
                // so it counts as visible; a ratio of 0 or less uses 0.5, and one above 1 uses 1.
                visible = exposeArea >= rootArea * minRatio;
            }
        }

        if (viewExposureTracker.firstCheck){
            viewExposureTracker.visible = visible;
            viewExposureTracker.firstCheck = false;

            viewExposureTracker.dispatchVisibility( viewExposureTracker.visible);
        } else {
            if (viewExposureTracker.visible != visible) {
                viewExposureTracker.visible = visible;
                viewExposureTracker.dispatchVisibility(viewExposureTracker.visible);
            }
        }

        // Rescheduled after every check, so polling continues until stop().
        viewExposureTracker.handler.postDelayed(viewExposureTracker.checkRunnable, viewExposureTracker.intervalMillis);
    }

    private void dispatchVisibility(boolean visible) {

        ExecutorHub.getTaskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    getCallback(ViewExposureTracker.this).onVisible();
                } else {
                    getCallback(ViewExposureTracker.this).onInvisible();
                }
            }
        });
    }

    public static ExposureCallback getCallback(ViewExposureTracker viewExposureTracker) {
        return viewExposureTracker.callback;
    }
}
