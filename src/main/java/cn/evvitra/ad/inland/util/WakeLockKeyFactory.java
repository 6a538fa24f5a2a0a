/*
 * Builds a string key from the current process ID, a wake lock's identity hash and an optional
 * suffix.
 */
package cn.evvitra.ad.inland.util;

import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * 唤醒锁工具类。
 */
@Deprecated
@KeepForSdk
public class WakeLockKeyFactory {

    /**
     * 由进程 ID、唤醒锁标识和给定后缀生成事件键。
     */
    @NonNull
    @KeepForSdk
    public static String getEventKey(@NonNull PowerManager.WakeLock wakeLock,
                                               @NonNull String message) {
        // The pid fills the high 32 bits and the hash the low bits, so pid 1234 and hash 5 give
        // 5299989643269; message "tag" makes "5299989643269tag", and a null or empty message adds
        // nothing.
        return String.valueOf(String.valueOf(((long) Process.myPid() << 32) |
                    System.identityHashCode(wakeLock))).concat(TextUtils.isEmpty(message) ? "" : message);
    }
}
