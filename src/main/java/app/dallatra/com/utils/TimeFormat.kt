package app.dallatra.com.utils

/** Durations in seconds as the DRA screens show them. */
object TimeFormat {
    /** "1小时5分20秒"; leading zero units are left out ("5分20秒", "20秒"). */
    fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return when {
            hours > 0 -> "${hours}小时${minutes}分${secs}秒"
            minutes > 0 -> "${minutes}分${secs}秒"
            else -> "${secs}秒"
        }
    }

    fun formatDuration(seconds: Int): String = formatDuration(seconds.toLong())

    /** The whole hours of a duration, the number before the hour unit. */
    fun formatTime(seconds: Int): String = (seconds / 3600).toString()

    /** The minutes left over after the whole hours, the number before the minute unit. */
    fun formatMinute(seconds: Int): String = (seconds % 3600 / 60).toString()
}
