package cn.evvitra.ad.inland.util

import android.content.Context
import android.os.PowerManager

/** Turns the screen on for a moment, so a sleeping phone keeps reporting while driving. */
class ScreenWakeManager private constructor() {

    fun wakeUpScreen(context: Context) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        @Suppress("DEPRECATION")
        val wakeLock = pm.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            ScreenWakeManager::class.java.canonicalName
        )
        // Released by itself after a short moment.
        wakeLock.acquire(1000L)
    }

    companion object {
        private val instance = ScreenWakeManager()

        @JvmStatic
        fun getInstance(): ScreenWakeManager = instance
    }
}
