/*
 * Writes messages to the Android debug log under one fixed tag. It only writes once enable() has
 * set the static flag.
 */
package cn.evvitra.ad.inland.util;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * The logger for debug mode.
 */
public final class PickerLog {

    public static final String TAG = "AndroidPicker";
    public static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void print(@NonNull Object log) {
        if (!enabled) {
            return;
        }
        Log.d(TAG, log.toString());
    }
}
