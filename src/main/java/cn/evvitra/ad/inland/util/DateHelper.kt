/*
 * Stateless helpers convert between epoch-millisecond timestamps, formatted date strings and
 * Calendar or LocalTime values, using the device's default time zone throughout. isToday(Long),
 * isYesterday and isTomorrow all reduce to isSameDay, and getIntervalDays reduces to comparing
 * midnight timestamps from transferToDayZero. Every formatting helper builds a fresh
 * SimpleDateFormat or DateTimeFormatter inside the call, so no formatter instance is shared. The
 * parsing helpers handle failure in different ways: some return an empty string, 0 or null, while
 * others let the parse exception reach the caller.
 */
package cn.evvitra.ad.inland.util

import android.annotation.SuppressLint
import cn.hutool.core.date.DateTime
import cn.hutool.core.date.DateUtil
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {

    val workMap = mutableMapOf<Int, String>()


    fun isToday(timestamp: Long): Boolean {
        return isSameDay(timestamp, System.currentTimeMillis())
    }

    /**
     * Matches by prefix against today's yyyy-MM-dd, so any string that starts with today's date
     * counts, with or without a time part after it.
     */
    fun isToday(date: String): Boolean {
        return date.startsWith(getNewTodayDate())
    }

    /**
     * Shifts the timestamp forward one day and checks whether it lands on today's date; for
     * example, yesterday at 23:00 becomes today at 23:00 and matches.
     */
    fun isYesterday(timestamp: Long): Boolean {
        return isSameDay((timestamp + ONE_DAY_MILLIS), System.currentTimeMillis())
    }

    fun isTomorrow(timestamp: Long): Boolean {
        return isSameDay(timestamp, (System.currentTimeMillis() + ONE_DAY_MILLIS))
    }

    const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L

    /**
     * 是否是同一天
     */
    fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        // Both Calendars use the default time zone, so two instants count as the same day only
        // when their local year, month and day-of-month all match.
        val cal1 = Calendar.getInstance().apply {
            timeInMillis = timestamp1
        }
        val cal2 = Calendar.getInstance().apply {
            timeInMillis = timestamp2
        }
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取两个时间戳相差天数
     */
    fun getIntervalDays(starTimestamp: Long, endTimestamp: Long): Int {
        // Both ends are snapped to local midnight before subtracting, so the result counts
        // calendar days rather than elapsed 24-hour spans: 23:00 on one day to 01:00 on the next
        // gives 1, not 0. The result is negative when the end comes before the start.
        val startTime = transferToDayZero(starTimestamp)
        val endTime = transferToDayZero(endTimestamp)
        val day = (endTime - startTime) / ONE_DAY_MILLIS
        return day.toInt()
    }

    fun getIntervalDaysToday(endTimestamp: Long): Int {
        // Because of the argument order this computes today minus the given day, so a past
        // timestamp gives a positive count and a future one a negative count.
        return getIntervalDays(endTimestamp, System.currentTimeMillis())
    }

    /**
     * 将时间戳转换为当天0时0分0秒
     */
    fun transferToDayZero(timestamp: Long): Long {
        // Keeps the local date and zeroes every time-of-day field, which gives the first
        // millisecond of that day in the default zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateByPattern(
        date: String,
        targetPattern: String = "yyyy-MM-dd HH:mm:ss",
        sourcePattern: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // Any parse or format exception is swallowed and becomes an empty string, so callers have
        // to check for "" instead of catching.
        try {
            val sourceDate: DateTime = DateUtil.parse(date, *arrayOf(sourcePattern))
            return SimpleDateFormat(targetPattern, Locale.CHINA).format(sourceDate)
        } catch (e: Exception) {
        }
        return ""
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDateByPatternV2(
        date: String,
        targetPattern: String = "yyyy-MM-dd HH:mm:ss",
        sourcePattern: String = "yyyy-MM-dd HH:mm"
    ): String {
        try {
            // Same as parseDateByPattern, except that the source pattern defaults to minute
            // precision; input in yyyy-MM-dd HH:mm comes out with 00 seconds under the default
            // target.
            val sourceDate: DateTime = DateUtil.parse(date, *arrayOf(sourcePattern))
            return SimpleDateFormat(targetPattern, Locale.CHINA).format(sourceDate)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Only 1 to 11 have their own entries; every other value, including 0, negatives and numbers
     * above 12, falls to the form for twelve.
     */
    fun toChineseNumber(day: Int) = when (day) {
        1 -> "一"
        2 -> "二"
        3 -> "三"
        4 -> "四"
        5 -> "五"
        6 -> "六"
        7 -> "七"
        8 -> "八"
        9 -> "九"
        10 -> "十"
        11 -> "十一"
        else -> "十二"
    }

    fun getTodayDate(): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val date = Date()
        return df.format(date)
    }

    /** Today as "yyyy-MM-dd" (getCurrentDate() is taken by the minute-precision form). */
    @get:JvmName("currentDateOfDay")
    val currentDate: String get() = getCurrentDateV2()

    fun getNewTodayDate(): String {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val date = Date()
        return df.format(date)
    }

    fun getTodayDateyyyyMMdd(): String {
        val df = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        val date = Date()
        return df.format(date)
    }

    fun buildOssFileName(): String {
        // The hyphen-separated, millisecond-precision pattern gives text with no spaces or colons.
        return SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(Date())
    }

    fun buildStartTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }

    fun changeTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) ?: ""
    }

    fun formatTime(time: Long): String? {
        return SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(Date(time))
    }

    fun dateToLong(s: String): Long {
        // Unlike dateToStamp, this returns milliseconds through java.time in the default zone; any
        // parse failure, including a missing seconds part, yields 0L.
        try {
            // 定义日期时间格式
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // 解析字符串为 LocalDateTime 对象
            val localDateTime = LocalDateTime.parse(s, formatter)
            // 获取时间戳（以毫秒为单位）
            return localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } catch (e: Exception) {
        }
        return 0L
    }

    // 将 yyyy-MM-dd HH:mm:ss 格式的时间转换为秒级时间戳，解析失败返回 0
    fun dateToStamp(s: String): Long {
        var stamp = 0L
        try {
            // Integer division drops the milliseconds, so the result is whole seconds.
            stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s).time / 1000
        } catch (e: Exception) {
        }
        return stamp
    }


    fun getCurrentDate(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(
            Date(System.currentTimeMillis())
        )

    fun getCurrentDateV2(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))

    /**
     * Numbering runs from 1 for Monday to 6 for Saturday; 7 and every other value give Sunday.
     */
    fun getChineseWeek(day: Int) = when (day) {
        1 -> "周一"
        2 -> "周二"
        3 -> "周三"
        4 -> "周四"
        5 -> "周五"
        6 -> "周六"
        else -> "周日"
    }

    fun getDate(millSec: Long): String? = SimpleDateFormat("yyyy.MM.dd").format(Date(millSec))

    fun getDateTime(millSec: Long): String? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millSec))

    fun getHourMinute(date: Date): String? = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    fun getDateToString(milSecond: Long, pattern: String): String {
        val date = Date(milSecond)
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, and nothing here catches it.
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    fun getCurrentTimeFormatted(): String {
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        return LocalTime.now().format(formatter)
    }


    //  判断一个时间(HH:mm:ss)是否在一个时间段(startNightStr,endNightStr) 内
    fun isWithinNightPeriod(
        timeStr: String,
        startNightStr: String,
        endNightStr: String
    ): Boolean {
        // All three strings must be exactly HH:mm:ss; a malformed value throws
        // DateTimeParseException to the caller.
        val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
        // 解析当前时间
        val time = LocalTime.parse(timeStr, formatter)
        // 解析夜晚开始和结束时间
        val startNightTime = LocalTime.parse(startNightStr, formatter)
        val endNightTime = LocalTime.parse(endNightStr, formatter)

        // 判断当前时间是否在夜晚时间段内
        return if (startNightTime.isBefore(endNightTime)) {
            // 同一天内的时间段
            time.isAfter(startNightTime) && time.isBefore(endNightTime)
        } else {
            // 跨天的时间段
            time.isAfter(startNightTime) || time.isBefore(endNightTime)
        }
    }

    // 解析 yyyy-MM-dd'T'HH:mm 格式的时间，返回小时
    @Throws(ParseException::class)
    fun getHour(date: String): Int {
        val calendar = Calendar.getInstance()
        // Parsing and Calendar both use the default time zone, so the returned hour is the hour
        // written in the text.
        calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA).parse(date)
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    // 解析 yyyy-MM-dd'T'HH:mm 格式的时间，返回分钟
    @Throws(ParseException::class)
    fun getMinute(date: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.CHINA).parse(date)
        return calendar.get(Calendar.MINUTE)
    }

    // 解析 yyyy-MM-dd 格式的日期，返回当月第几天
    @Throws(ParseException::class)
    fun getMonthOfDay(date: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        return calendar.get(Calendar.DATE)
    }

    fun getMonth(date: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        // Calendar.MONTH is zero-based, so adding 1 gives a value from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    fun getYear(date: String): Int {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        val year = calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        calendar.get(Calendar.DATE)
        return year
    }

    /*
     * 是否闰年
     **/
    fun isLeapYear(year: Int): Boolean {
        // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or divisible
        // by 400: year 300 is not leap, year 400 is.
        return (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)
    }

    //根据日期字符串获取一个java.util.Calendar实例
    fun parseDateToCalendar(dateStr: String): Calendar? {
        var calendar: Calendar? = null
        try {
            // Only ParseException is caught and mapped to null; on success the Calendar carries
            // the default time zone.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val home_date = sdf.parse(dateStr)
            calendar = Calendar.getInstance()
            calendar.time = home_date
        } catch (e: ParseException) {
            return null
        }
        return calendar
    }

    /**
     * 判断开始时间是否不晚于结束时间且两者不相同
     *
     * @param startTime 开始时间 例如:09:00:00
     * @param endTime 结束时间 例如:18:00:00
     * @return 时间格式错误时返回 false
     */
    fun isValidTimeRange(startTime: String, endTime: String): Boolean {
        var isValid = false
        try {
            // LocalTime.parse expects ISO form such as HH:mm or HH:mm:ss; a malformed value leaves
            // isValid false. With valid input, 09:00:00 to 18:00:00 gives true, while 18:00:00 to
            // 09:00:00 and identical strings give false.
            val start: LocalTime = LocalTime.parse(startTime)
            val end: LocalTime = LocalTime.parse(endTime)

            if (!start.isAfter(end) && startTime != endTime) {
                isValid = true
            }
        } catch (e: DateTimeParseException) {
            // 处理时间格式异常
        }
        return isValid
    }


    //给毫秒的数据时间戳增加天数后的时间戳(增加负数代表减天数)
    fun addDays(timestamp: Long, days: Int): Long {
        val newTime = Date(timestamp)
        val calendar = Calendar.getInstance()
        calendar.time = newTime
        // Calendar.add rolls over month and year boundaries, and the time fields are cleared
        // afterwards; a 15:30 timestamp with days -1 gives midnight at the start of the previous
        // local day.
        calendar.add(Calendar.DATE, days)
        //将时分秒清空
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time.time
    }


    /**
     * 分秒倒计时格式化
     * @param seconds 总秒数
     * @return "分:秒"，例如 95 -> "01:35"
     */
    fun formatCountDown(seconds: Long): String {
        // Minutes are not folded into hours, so 3600 gives "60:00"; %02d only pads up to two
        // digits.
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format(Locale.CHINA, "%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 判断启动时间 结束时间是否在当前时间 在 true  else false
     */
    fun isInPeriod(currentTimeMillis: Long, sH: Int, sM: Int, eH: Int, eM: Int): Boolean {
        val nowTime: Calendar = Calendar.getInstance()
        nowTime.setTimeInMillis(currentTimeMillis)

        // beginTime and endTime start from the device's current time, not from currentTimeMillis,
        // so the window always sits on today's date and keeps the current millisecond; a timestamp
        // on any other day falls outside it.
        val beginTime: Calendar = Calendar.getInstance()
        beginTime[Calendar.HOUR_OF_DAY] = sH
        beginTime[Calendar.MINUTE] = sM
        beginTime[Calendar.SECOND] = 0

        val endTime: Calendar = Calendar.getInstance()
        endTime[Calendar.HOUR_OF_DAY] = eH
        endTime[Calendar.MINUTE] = eM
        endTime[Calendar.SECOND] = 0

        // Both comparisons are strict, so a window whose end is earlier than its start, such as
        // 22:00 to 06:00, never matches.
        if (nowTime.after(beginTime) && nowTime.before(endTime)) {
            return true
        } else {
            return false
        }
    }


    //判断指定日期 是否在时间段内
    /**
     *
     * @param currentTimeMillis 指定日期
     * @param sH 开始时，小时
     * @param sM 开始时，分钟
     * @param eH 结束时间，小时
     * @param eM 结束时间，分钟
     * @return true 指定日期在时间段内，否则 false
     */
    fun isInPeriodTomorrow(currentTimeMillis: Long, sH: Int, sM: Int, eH: Int, eM: Int): Boolean {
        val matchDate: Calendar = Calendar.getInstance()
        matchDate.setTimeInMillis(currentTimeMillis)

        //指定日期-开始时间
        val beginTime: Calendar = Calendar.getInstance()
        // Here the window is built on the given timestamp's own date and copies its milliseconds,
        // so an input at exactly sH:sM:00 equals beginTime and returns false.
        beginTime.setTimeInMillis(currentTimeMillis)
        beginTime[Calendar.HOUR_OF_DAY] = sH
        beginTime[Calendar.MINUTE] = sM
        beginTime[Calendar.SECOND] = 0

        //指定日期-结束时间
        val endTime: Calendar = Calendar.getInstance()
        endTime.setTimeInMillis(currentTimeMillis)
        endTime[Calendar.HOUR_OF_DAY] = eH
        endTime[Calendar.MINUTE] = eM
        endTime[Calendar.SECOND] = 0

        if (matchDate.after(beginTime) && matchDate.before(endTime)) {
            return true
        } else {
            return false
        }
    }
}
