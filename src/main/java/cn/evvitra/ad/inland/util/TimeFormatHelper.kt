package cn.evvitra.ad.inland.util

object TimeFormatHelper {
    /** A duration in seconds as "X小时Y分钟" ("Y分钟" under an hour), the units the share card shrinks. */
    fun getTimeFormat(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "${hours}小时${minutes}分钟" else "${minutes}分钟"
    }
}
