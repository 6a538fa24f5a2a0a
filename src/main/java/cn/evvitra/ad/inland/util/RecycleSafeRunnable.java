/*
 * Runnable base class that calls doWork only while its gif handle is not recycled. Any throwable
 * from that check or from doWork goes to the default uncaught exception handler, if one is set,
 * and is then rethrown.
 */
package cn.evvitra.ad.inland.util;

public abstract class RecycleSafeRunnable implements Runnable {
    public final pl.droidsonroids.gif.b gifHandle;

    public abstract void doWork();

    public RecycleSafeRunnable(pl.droidsonroids.gif.b gifHandle) {
        this.gifHandle = gifHandle;
    }

    @Override
    public final void run() {
        try {
            if (!this.gifHandle.isRecycled()) {
                doWork();
            }
        } catch (Throwable th) {
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (defaultUncaughtExceptionHandler != null) {
                defaultUncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
            throw th;
        }
    }
}
