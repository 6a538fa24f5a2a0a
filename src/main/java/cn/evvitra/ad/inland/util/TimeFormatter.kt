package cn.evvitra.ad.inland.util

/**
 * 时间格式化工具类，封装时间相关的格式化功能
 */

object TimeFormatter {

    /**
     * 补零方法，根据指定位数补零
     * @param number 要补零的数字
     * @param width 目标宽度（默认2位，例如："5" -> "05"）
     */
    fun padZero(number: Int, width: Int = 2): String {
        require(width > 0) { "位数必须大于0" }
        // padStart never truncates: padZero(123) gives "123".
        return number.toString().padStart(width, '0')
    }

    /**
     * 对Long类型进行补零
     */
    fun padZero(number: Long, width: Int = 2): String {
        require(width > 0) { "位数必须大于0" }
        return number.toString().padStart(width, '0')
    }

    /**
     * 对字符串数字进行补零（支持数字字符串，如"5"、"8"）
     */
    fun padZero(number: String, width: Int = 2): String {
        require(width > 0) { "位数必须大于0" }
        return try {
            // Numeric input is normalised first: "007" with width 2 gives "07". Non-numeric input
            // like "x" with width 3 gives "00x".
            number.toInt().toString().padStart(width, '0')
        } catch (e: NumberFormatException) {
            // 若无法转为数字，按普通字符串补零
            number.padStart(width, '0')
        }
    }

    /**
     * 将秒数转换为mm:ss格式
     * @param seconds 要转换的秒数
     */
    fun formatSecondsToTime(seconds: Int): String {
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return "${padZero(minutes)}:${padZero(remainingSeconds)}"
    }

    /**
     * 将毫秒数转换为mm:ss格式
     * @param milliseconds 要转换的毫秒数
     */
    fun formatMillisecondsToTime(milliseconds: Long): String {
        // Integer division drops the remainder: 1999 ms becomes 1 second, "00:01".
        val seconds = (milliseconds / 1000).toInt()
        return formatSecondsToTime(seconds)
    }

    /**
     * 将分钟数转换为HH:mm格式
     * @param minutes 要转换的分钟数
     */
    fun formatMinutesToTime(minutes: Int): String {
        // Hours are whole sixties of minutes: 125 minutes gives "02:05".
        val mins = minutes / 60
        val secs = minutes % 60
        return "${padZero(mins)}:${padZero(secs)}"
    }

    /**
     * 将时间转换为hh:mm:ss格式
     * @param hours 小时（0-23）
     * @param minutes 分钟（0-59）
     * @param seconds 秒（0-59）
     */
    fun formatTimeComponents(hours: Int, minutes: Int, seconds: Int): String {
        return "${padZero(hours)}:${padZero(minutes)}:${padZero(seconds)}"
    }

    /**
     * 格式化年月日
     * @param year 年
     * @param month 月（1-12）
     * @param day 日（1-31）
     */
    fun formatDateComponents(year: Int, month: Int, day: Int): String {
        return "${padZero(year, 4)}-${padZero(month)}-${padZero(day)}" // 年份补0至4位
    }
}
