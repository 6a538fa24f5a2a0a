/*
 * Interprets work-hour records, where each WorkHour holds a comma-separated week string of day
 * numbers from 1 (Monday) to 7 (Sunday) and HH:mm start and end times. The sorting comparator, the
 * active-week summary and the current-time check all read days through parseWeekdays, so bad or
 * out-of-range entries are dropped the same way everywhere. isInWorkHours maps today's Calendar
 * weekday onto that numbering and asks isInTimeRange, which handles ranges that cross midnight.
 * The remaining functions turn day lists into Chinese labels or merge number strings.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.bean.WorkHour
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WorkHourUtils {

    /**
     * 判断时间点是否在 startTime + endTime 范围内
     * startTime 和 endTime 都是 HH:mm 格式
     * 如果 endTime < startTime，认为 endTime 属于次日
     */
    fun isInTimeRange(start: String?, end: String?, date: Date): Boolean {
        // A missing or blank bound means the record matches no time at all.
        if (start.isNullOrBlank() || end.isNullOrBlank()) return false

        // Both times are placed on the calendar date of date in the default time zone, so only the
        // clock part of start and end is used.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        return try {
            var startDate = sdf.parse("$dateStr $start")
            var endDate = sdf.parse("$dateStr $end")!!

            // 如果 end < start，认为结束时间属于次日
            if (endDate.before(startDate)) {
                // An end earlier than start moves to the next day. For example, 22:00–06:00 on day
                // D becomes D 22:00 to D+1 06:00, or D-1 22:00 to D 06:00 for a time before D 06:00.
                if (date.before(endDate)) {
                    startDate = Date(startDate.time - 24 * 60 * 60 * 1000)
                } else {
                    endDate = Date(endDate.time + 24 * 60 * 60 * 1000)
                }
            }

            // Both bounds are exclusive, so exactly 09:00:00.000 is outside 09:00–18:00. If start
            // equals end, the range is empty and the result is false.
            date.after(startDate) && date.before(endDate)
        } catch (e: Exception) {
            // An unparseable time such as "9h" makes parse throw, and the time is then treated as
            // outside the range.
            e.printStackTrace()
            false
        }
    }

    fun parseWeekdays(s: String?): List<Int> {
        return if (s.isNullOrBlank()) emptyList() else {
            // Duplicates and order are kept, so " 3,1,x,9,3" yields [3, 1, 3].
            s.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .mapNotNull { it.toIntOrNull() }
                .filter { it in 1..7 } // 只保留 1~7 表示星期几
        }
    }

    fun sortByWeekday(list: List<WorkHour>): List<WorkHour> {
        return list.sortedWith(WeekComparator())
    }

    class WeekComparator : Comparator<WorkHour> {
        override fun compare(o1: WorkHour, o2: WorkHour): Int {
            // A record ranks by its earliest valid day, and one with no valid day sorts last. For
            // example, week "3,1" ranks as 1 and comes before "2". sortedWith is stable, so ties
            // keep their input order.
            val days1 = parseWeekdays(o1.week).minOrNull() ?: Int.MAX_VALUE
            val days2 = parseWeekdays(o2.week).minOrNull() ?: Int.MAX_VALUE
            return days1.compareTo(days2)
        }
    }

    fun convertToWeekdays(input: String): String {
        val map = mapOf(
            "1" to "周一",
            "2" to "周二",
            "3" to "周三",
            "4" to "周四",
            "5" to "周五",
            "6" to "周六",
            "7" to "周日"
        )

        // Tokens outside "1" to "7" are dropped, and input order and duplicates are kept: "3,8,1"
        // becomes "周三、周一".
        return input.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .mapNotNull { map[it] }
            .filter { it.isNotEmpty() }
            .joinToString("、")
    }

    fun getActiveWeek(workHours: List<WorkHour>): String {
        //1、排序
        val sortedWorkHours = sortByWeekday(workHours)

        //2、去重
        val allDays = sortedWorkHours.flatMap { parseWeekdays(it.week) }
            .distinct()
            .sorted()

        val dayMap = mapOf(
            1 to "周一",
            2 to "周二",
            3 to "周三",
            4 to "周四",
            5 to "周五",
            6 to "周六",
            7 to "周日"
        )

        val readableDays = allDays.mapNotNull { dayMap[it] }

        // With no valid days the result is an empty string. Monday, Wednesday and Saturday give
        // "周一、周三、周六".
        return when {
            readableDays.size >= 7 -> "每天"
            readableDays.size == 2 && readableDays.contains("周六") && readableDays.contains("周日") -> "周末"
            readableDays.size == 5 && !readableDays.contains("周六") && !readableDays.contains("周日") -> "每个工作日"
            else -> readableDays.joinToString("、")
        }
    }

    /**
     * 判断当前时间是否在工作时间内
     */
    fun isInWorkHours(list: List<WorkHour>?): Boolean {

        // An empty or missing schedule places no restriction, so any time counts as work hours.
        if (list.isNullOrEmpty()) {
            return true
        }
        val now = Calendar.getInstance()
        val currentTime = now.time
        // Calendar numbers Sunday as 1, so it is remapped to 7 to match the week strings. The -1
        // fallback is never in a parsed list.
        val currentWeekDay = when (now.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            Calendar.SUNDAY -> 7
            else -> -1
        }

        // The weekday is today's, so a Monday 22:00–06:00 record checked at 02:00 on Tuesday
        // matches only if its week also lists 2.
        return list.any {
            parseWeekdays(it.week).contains(currentWeekDay)
                    && isInTimeRange(it.startTime, it.endTime, currentTime)
        }
    }

    fun mergeNumbers(list: List<String>): List<String> {
        // Items are sorted as strings rather than numbers, so ["3,1", "10, 1"] gives ["1", "10",
        // "3"].
        return list.flatMap { it.split(",").map { s -> s.trim() } } // 按逗号分割并去空格
            .toSet() // 去重
            .sorted() // 排序
    }

}
