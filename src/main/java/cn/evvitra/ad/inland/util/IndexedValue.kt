package cn.evvitra.ad.inland.util

/**
 * 索引值
 * @param index Int
 * @param value T
 */
data class IndexedValue<out T>(val index: Int, val value: T)
