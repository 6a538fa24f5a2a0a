/*
 * Parses "yyyy-MM-dd HH:mm" strings into LocalDateTime values, then orders them or measures the
 * gap between them. Every public method goes through parseTime, which turns a parse failure into
 * IllegalArgumentException. compare and getTimeDifferenceSeconds let that exception reach the
 * caller, while isValidTime catches it and returns false. Only compare screens out empty input
 * first.
 */
package com.velviren.stepcounter.utils

import android.text.TextUtils
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object TimeComparator {

    // 时间比较结果枚举
    enum class TimeComparisonResult {
        BEFORE,    // 时间1早于时间2
        AFTER,     // 时间1晚于时间2
        EQUAL,     // 时间相同
        /**
         * Returned only for empty input; a non-empty string that fails to parse throws instead.
         */
        ERROR      // 时间为空
    }

    // 时间格式化器
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")




    /**
     * 解析时间字符串
     * @param timeStr 时间字符串
     * @return 解析后的LocalDateTime对象
     */
    private fun parseTime(timeStr: String): LocalDateTime {
        // The whole text must match the pattern, so a string that also carries seconds fails here
        // too.
        return try {
            LocalDateTime.parse(timeStr, formatter)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException(
                "无效时间格式: $timeStr，预期格式应为 yyyy-MM-dd HH:mm:ss"
            )
        }
    }

    /**
     * 比较两个时间点
     * @param timeStr1 第一个时间
     * @param timeStr2 第二个时间
     * @return 比较结果
     */
    fun compare(timeStr1: String, timeStr2: String): TimeComparisonResult {
        // 检查空值
        if (TextUtils.isEmpty(timeStr1) || TextUtils.isEmpty(timeStr2)) {
            // TextUtils.isEmpty is true for null or ""; a blank string such as " " goes on to
            // parsing and throws.
            return TimeComparisonResult.ERROR
        }

        // 解析时间
        val time1 = parseTime(timeStr1)
        val time2 = parseTime(timeStr2)

        // 比较时间
        return when {
            // Precision is one minute because the pattern has no seconds field, so two times in
            // the same minute compare EQUAL.
            time1.isBefore(time2) -> TimeComparisonResult.BEFORE
            time1.isAfter(time2) -> TimeComparisonResult.AFTER
            else -> TimeComparisonResult.EQUAL
        }
    }

    /**
     * 获取时间差（秒）
     * @param timeStr1 第一个时间
     * @param timeStr2 第二个时间
     * @return 时间差（秒）
     */
    fun getTimeDifferenceSeconds(timeStr1: String, timeStr2: String): Long {
        val time1 = parseTime(timeStr1)
        val time2 = parseTime(timeStr2)

        // abs() makes argument order irrelevant: 10:00 and 10:05 give 300 either way. The result
        // is always a multiple of 60.
        return Duration.between(time1, time2).abs().seconds
    }

    /**
     * 检查时间字符串是否有效
     * @param timeStr 时间字符串
     * @return 是否有效
     */
    fun isValidTime(timeStr: String): Boolean {
        // An empty string also fails to parse, so it yields false here.
        return try {
            parseTime(timeStr)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }


}
