package cn.evvitra.ad.inland.util

import java.util.Date

object TimeUtil {
    /** Whole seconds since the date; with no date yet, as long as can be. */
    fun calLastedTime(date: Date?): Long {
        date ?: return Long.MAX_VALUE
        return (System.currentTimeMillis() - date.time) / 1000
    }
}
