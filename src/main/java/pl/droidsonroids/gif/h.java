package pl.droidsonroids.gif;

import android.os.SystemClock;

import cn.evvitra.ad.inland.util.RecycleSafeRunnable;

import java.util.concurrent.TimeUnit;

public class h extends RecycleSafeRunnable {

    public h(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void doWork() {
        // A negative result ends the animation through the else branch; zero or more is the delay
        // in milliseconds before the next frame.
        long sourceDuration = gifHandle.w.z(gifHandle.v);
        if (sourceDuration >= 0) {
            // the next frame is due after the returned delay
            gifHandle.s = SystemClock.uptimeMillis() + sourceDuration;
            if (gifHandle.isVisible() && gifHandle.r && !gifHandle.B) { //schedule the next frame while visible and running
                // Removing first keeps at most one pending copy of this task in the executor.
                gifHandle.q.remove(this); //safety check
                gifHandle.G = gifHandle.q.schedule(this, sourceDuration, TimeUnit.MILLISECONDS);
            }
            // The loop message is posted only when x is non-empty and the current frame index
            // equals w.m() - 1. Its what is the current loop, and it is due at s.
            if (!gifHandle.x.isEmpty() && gifHandle.getCurrentFrameIndex() == gifHandle.w.m() - 1) {
                // last frame rendered: report the finished loop at the next frame time
                gifHandle.C.sendEmptyMessageAtTime(gifHandle.getCurrentLoop(), gifHandle.s);
            }
        } else { //negative delay stops the animation
            gifHandle.s = Long.MIN_VALUE;
            gifHandle.r = false;
        }
        // hasMessages keeps at most one -1 message pending. Time 0 is already past, so it is
        // delivered as soon as the handler runs.
        if (gifHandle.isVisible() && !gifHandle.C.hasMessages(-1)) {
            gifHandle.C.sendEmptyMessageAtTime(-1, 0); //ask for invalidation immediately
        }
    }
}
