/*
 * Decides whether a return to the foreground may show a splash ad, and records each shown ad.
 * onEnterBackground stores a timestamp that shouldShowForeground uses once; that call also clears
 * any one-shot suppression, then requires 15 minutes in the background before it checks the user,
 * the daily cap and the two-hour gap. recordExposure writes the per-user count, the day and the
 * last exposure time that those checks read. Every public method is synchronized on the object.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 开屏广告曝光频控。
 *
 * 支持基于时间的开屏频控规则：
 * 同一用户在任意 2 小时内只能被弹出一次开屏广告；
 * vip 用户不弹；
 * 正在开车中的用户不弹；
 * 每天弹开屏广告的次数不可超过 3 次。
 */
object SplashFrequencyLimiter {

    private const val PREFS_NAME = "splash_frequency"
    private const val KEY_LAST_EXPOSURE = "last_exposure"
    private const val KEY_DAILY_DATE = "daily_date"
    private const val KEY_DAILY_COUNT = "daily_count"

    private const val MAX_DAILY_EXPOSURES = 3

    private val minExposureIntervalMillis = TimeUnit.HOURS.toMillis(2)

    private val minBackgroundDurationMillis = TimeUnit.MINUTES.toMillis(15)

    /** 进入后台时记录的时间戳，用于判断是否满足 15 分钟间隔。 */
    private var backgroundTimeMillis = 0L

    /** 抑制到期时间；在此之前回到前台不弹开屏（只生效一次）。 */
    private var suppressUntilMillis = 0L

    @Synchronized
    fun onEnterBackground(backgroundTime: Long = System.currentTimeMillis()) {
        backgroundTimeMillis = backgroundTime
    }

    @Synchronized
    fun suppressNextForeground(now: Long = System.currentTimeMillis()) {
        // Calling this again moves the deadline to two hours from the new call; earlier deadlines
        // are not kept.
        suppressUntilMillis = now + TimeUnit.HOURS.toMillis(2)
    }

    @Synchronized
    fun shouldShowForeground(now: Long = System.currentTimeMillis()): Boolean {
        val backgroundTime = backgroundTimeMillis
        // The timestamp is cleared at once, so each background period can pass this check at most
        // one time.
        backgroundTimeMillis = 0L

        val suppressUntil = suppressUntilMillis
        if (suppressUntil > 0L) {
            val suppressed = now <= suppressUntil
            // The suppression is cleared even when it has expired, so it applies to one foreground
            // return only.
            suppressUntilMillis = 0L
            if (suppressed) return false
        }

        // If no background time was recorded since the last check, no ad is shown.
        if (backgroundTime <= 0L) return false
        if (now - backgroundTime < minBackgroundDurationMillis) return false

        return isExposureAllowed(now)
    }

    @Synchronized
    fun recordExposure(now: Long = System.currentTimeMillis()) {
        val prefs = getPrefs()
        val today = formatDayKey(now)
        val dayKey = userScopedKey(KEY_DAILY_DATE)
        val countKey = userScopedKey(KEY_DAILY_COUNT)
        val sameDay = prefs.getString(dayKey, "") == today
        // When the stored day differs from today, the count restarts at 1 instead of adding to the
        // old day.
        val newCount = if (sameDay) prefs.getInt(countKey, 0) + 1 else 1
        prefs.putString(dayKey, today)
        prefs.putInt(countKey, newCount)
        prefs.putLong(userScopedKey(KEY_LAST_EXPOSURE), now)
    }

    private fun isExposureAllowed(now: Long): Boolean {
        // 没有注册时间的用户不弹
        val userInfo: UserInfoData? = MainManager.userInfo
        val createTime = userInfo?.createTime
        if (createTime.isNullOrBlank()) {
            return false
        }

        if (MainManager.isVip || MainManager.isDriving || ActiveStateChecker.isActive(now)) {
            return false
        }

        if (getDailyCount(now) >= MAX_DAILY_EXPOSURES) {
            return false
        }

        val lastExposure = getPrefs().getLong(userScopedKey(KEY_LAST_EXPOSURE), 0L)
        // A last exposure at 10:00 and a check at 11:59 gives 7,140,000 ms < 7,200,000, so the ad
        // is refused; a check at 12:00 passes.
        return lastExposure <= 0L || now - lastExposure >= minExposureIntervalMillis
    }

    private fun getDailyCount(now: Long): Int {
        val prefs = getPrefs()
        val today = formatDayKey(now)
        val cachedDate = prefs.getString(userScopedKey(KEY_DAILY_DATE), "")
        return if (cachedDate == today) prefs.getInt(userScopedKey(KEY_DAILY_COUNT), 0) else 0
    }

    private fun userScopedKey(key: String): String {
        // An id of zero or below maps to suffix 0, so all such users share one set of keys.
        val userId = DrivingPrefs.getUserId().takeIf { it > 0 }
        return "${key}_${userId ?: 0}"
    }

    private fun getPrefs() = PrefStore.with(PREFS_NAME)

    private fun formatDayKey(now: Long): String =
        SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(now))
}
