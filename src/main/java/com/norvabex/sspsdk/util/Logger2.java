/*
 * Static log gate: each method compares one shared numeric level with its own threshold and writes
 * to Android Log only when the level is low enough; every method except logWarning writes at error
 * level.
 */
package com.norvabex.sspsdk.util;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * sdk 专用日志打印工具类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Logger2 {

    private static int level = Log.DEBUG;

    public static void setLevel(int level) {
        Logger2.level = level;
    }

    public static void logValues(String tag, Object... values) {
        // Only a level of 0 or below passes; the default, Log.DEBUG, is 3.
        if (level > 0) return;

        try {
            StringBuilder builder = new StringBuilder();
            for (Object value : values) {
                builder.append(value);
                builder.append(" ");
            }
            Log.e(tag, builder.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void logMessage(String msg) {
        logError("ssp_sdk", msg, null);
    }

    public static void logTagged(String tag, String msg) {
        logError(tag, msg, null);
    }

    public static void logException(String tag, Throwable e) {
        // The tag argument is logged as the message under the fixed ssp_sdk tag.
        logError("ssp_sdk", tag, e);
    }

    public static void logError(String tag, String msg, @Nullable Throwable e) {
        // Logs only at level 2 or lower; a null tag or message is dropped.
        if (tag == null || msg == null || level > 2) return;

        Log.e(tag, msg, e);
    }

    public static void logWarning(String tag, String msg, Throwable e) {
        if (level > 1) return;
        Log.w(tag, msg, e);
    }

}
