package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.util.toFixed as fixed

/** FormatUtils' toFixed for callers that name an object. */
object NumberFormatHelper {
    fun toFixed(value: Float?, digits: Int = 2): String = fixed(value, digits)
    fun toFixed(value: Long?, digits: Int = 2): String = fixed(value, digits)
    fun toFixed(value: Double?, digits: Int = 2): String = fixed(value, digits)
}
