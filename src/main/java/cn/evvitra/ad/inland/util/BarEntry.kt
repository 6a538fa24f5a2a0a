/*
 * Holds one bar's value and selection flag. hashCode combines both, so value 4 selected gives
 * 4*31+1 = 125.
 */
package cn.evvitra.ad.inland.util

/**
 * 柱状图条目
 */
data class BarEntry(
    val value: Int,           // 条目数值
    val isSelected: Boolean = false // 是否被选中
) {
    override fun hashCode(): Int {
        return value.hashCode() * 31 + if (isSelected) 1 else 0
    }

    override fun toString(): String {
        return "BarEntry(value=$value, isSelected=$isSelected)"
    }
}
