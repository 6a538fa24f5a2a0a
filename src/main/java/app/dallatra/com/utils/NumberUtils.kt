package app.dallatra.com.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {

    /** value rounded half-up to the given number of decimals. */
    fun round(value: Double, scale: Int): Double = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

    fun roundTo(value: Double, scale: Int): Double = round(value, scale)
}
