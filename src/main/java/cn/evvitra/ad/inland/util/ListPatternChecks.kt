package cn.evvitra.ad.inland.util

/** Whole-window tests on the journey detector's value histories. */
object ListPatternChecks {
    /** True when every value is below [limit] (an empty list passes). */
    @JvmStatic
    fun <T : Comparable<T>> isBefore(limit: T, values: List<T>): Boolean = values.all { it < limit }

    /** True when every value equals [value] (an empty list passes). */
    @JvmStatic
    fun isSame(value: Any?, values: List<*>): Boolean = values.all { it == value }
}
