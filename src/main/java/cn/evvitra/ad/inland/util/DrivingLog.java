/*
 * Wraps android.util.Log with two filters: a static minimum level and the TripContext log switch.
 * Each method drops a null message first, then compares level with its own severity, and only then
 * asks isLoggable, so both checks must pass. Methods without a tag use "driving_step", and debug,
 * info, warn and error only forward to d, i, w and e. level is one static field, so setLevel on
 * INSTANCE changes filtering for every caller.
 */
package cn.evvitra.ad.inland.util;

import android.util.Log;

import cn.evvitra.ad.inland.ja.TripContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轻量日志封装：
 *  - 使用 {@link TripContext} 判定是否打印；
 *  - 低于 level 的日志不打印。
 */
public final class DrivingLog {

    // ===== 日志级别 =====
    public static final int VERBOSE = 0;
    public static final int DEBUG   = 1;
    public static final int INFO    = 2;
    public static final int WARN    = 3;
    public static final int ERROR   = 4;
    /**
     * Setting level to DISABLE (5) silences all output, because even ERROR (4) then fails level <=
     * ERROR.
     */
    public static final int DISABLE = 5;

    @NotNull
    public static final String TAG = "driving_step";

    /**
     * VERBOSE lets every severity through; for example, level = WARN (3) passes w and e but drops
     * v, d and i.
     */
    public static int level = VERBOSE;

    @NotNull
    public static final DrivingLog INSTANCE = new DrivingLog();

    // ===== 公共入口（无 tag） =====
    public static void v(@Nullable String msg) {
        if (msg == null) return;
        if (level <= VERBOSE) {
            // The level test runs before isLoggable, so a message filtered by level never consults
            // TripContext.
            if (INSTANCE.isLoggable()) Log.v(TAG, msg);
        }
    }

    public static void d(@Nullable String msg) {
        if (msg == null) return;
        if (level <= DEBUG) {
            if (INSTANCE.isLoggable()) Log.d(TAG, msg);
        }
    }

    public static void i(@Nullable String msg) {
        if (msg == null) return;
        if (level <= INFO) {
            if (INSTANCE.isLoggable()) Log.i(TAG, msg);
        }
    }

    public static void w(@Nullable String msg) {
        if (msg == null) return;
        if (level <= WARN) {
            if (INSTANCE.isLoggable()) Log.w(TAG, msg);
        }
    }

    public static void e(@Nullable String msg) {
        if (msg == null) return;
        if (level <= ERROR) {
            if (INSTANCE.isLoggable()) Log.e(TAG, msg);
        }
    }

    public static void debug(@Nullable String msg) {
        d(msg);
    }

    public static void debug(@NotNull String tag, @Nullable String msg) {
        d(tag, msg);
    }

    public static void info(@NotNull String tag, @Nullable String msg) {
        i(tag, msg);
    }

    public static void warn(@NotNull String tag, @Nullable String msg) {
        w(tag, msg);
    }

    public static void error(@NotNull String tag, @Nullable String msg) {
        e(tag, msg);
    }

    // ===== 指定 tag =====
    public static void v(@NotNull String tag, @Nullable String msg) {
        if (msg == null) return;
        if (level <= VERBOSE) {
            if (INSTANCE.isLoggable()) Log.v(tag, msg);
        }
    }

    public static void d(@NotNull String tag, @Nullable String msg) {
        if (msg == null) return;
        if (level <= DEBUG) {
            if (INSTANCE.isLoggable()) Log.d(tag, msg);
        }
    }

    public static void i(@NotNull String tag, @Nullable String msg) {
        if (msg == null) return;
        if (level <= INFO) {
            if (INSTANCE.isLoggable()) Log.i(tag, msg);
        }
    }

    public static void w(@NotNull String tag, @Nullable String msg) {
        if (msg == null) return;
        if (level <= WARN) {
            if (INSTANCE.isLoggable()) Log.w(tag, msg);
        }
    }

    public static void e(@NotNull String tag, @Nullable String msg) {
        if (msg == null) return;
        if (level <= ERROR) {
            if (INSTANCE.isLoggable()) Log.e(tag, msg);
        }
    }

    /**
     * Only this overload carries a throwable; a null msg returns early, so the throwable is not
     * logged either.
     */
    public static void e(@NotNull String tag, @Nullable String msg, @Nullable Throwable tr) {
        if (msg == null) return;
        if (level <= ERROR) {
            if (INSTANCE.isLoggable()) Log.e(tag, msg, tr);
        }
    }

    // ===== 内部 =====
    public final boolean isLoggable() {
        // 日志开关只决定“是否打印”
        return TripContext.INSTANCE.isOpenLog();
    }

    // 访问器（可在运行期调整级别）
    public final int getLevel() {
        return level;
    }

    public final void setLevel(int v) {
        // This writes the static field through the instance, so the new level applies to all the
        // static methods as well.
        level = v;
    }
}
