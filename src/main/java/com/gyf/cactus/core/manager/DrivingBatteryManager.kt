/*
 * Keeps the device screen awake for driving use. acquireScreenOn hands work to a single background
 * thread. That task creates one dim wake lock that also turns the screen on, then acquires it
 * briefly, and any failure goes to CrashReport. acquireIntervalWakeLock instead asks
 * ScreenWakeManager to wake the screen, but only when the MainManager flags and the charging state
 * allow it. The wakeLock field is read and written only inside tasks passed to scheduler.submit.
 */
package com.gyf.cactus.core.manager

import android.content.Context
import android.os.PowerManager
import cn.evvitra.ad.inland.util.BatteryUtils
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.ScreenWakeManager
import cn.evvitra.ad.inland.util.TaskExecutor
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

object DrivingBatteryManager {
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * There are no core threads and at most one worker, which stops after 30 s idle. The queue is
     * unbounded, so extra tasks wait their turn and run one at a time.
     */
    private val executor = ThreadPoolExecutor(
        0,
        1,
        30,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        ThreadFactory { runnable -> Thread(runnable, "driving-screen-recovery") }
    )
    private val scheduler = TaskExecutor(executor)
    fun acquireScreenOn(context: Context?) {
        val appContext = context?.applicationContext ?: return
        try {
            scheduler.submit {
                try {
                    // The wake lock is created once and reused. If PowerManager is unavailable,
                    // wakeLock stays null and the next call tries again.
                    if (wakeLock == null) {
                        val pm =
                            appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
                        wakeLock = pm?.newWakeLock(
                            PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                            DrivingBatteryManager.javaClass.canonicalName
                        )
                    }
                    if (wakeLock != null) {
                        DrivingLog.debug("did_coach", "app退出休眠")
                        // The timeout is in milliseconds, so the lock releases itself 10 ms after
                        // each acquire.
                        wakeLock?.acquire(10L)
                    }
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                }
            }
        } catch (e: Exception) {
            // Catches failures of the submit call itself, separate from failures inside the task.
            CrashReport.postCatchedException(e)
        }
    }

    fun acquireIntervalWakeLock(context: Context?) {
        if (context == null) return
        // The screen is woken only when wifi and driving are both false, getRefreshTime() is not
        // 1, and the battery is not charging.
        if (!MainManager.isWifi && !MainManager.isDriving && MainManager.getRefreshTime() != 1L && !BatteryUtils.isBatteryCharging(
                context
            )
        ) {
            ScreenWakeManager.getInstance().wakeUpScreen(context)
        }
    }
}
