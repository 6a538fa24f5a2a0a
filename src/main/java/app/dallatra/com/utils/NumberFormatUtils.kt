package app.dallatra.com.utils

import java.text.DecimalFormat

object NumberFormatUtils {

    /** At most two decimals, no trailing zeros; null shows as 0. */
    fun format(value: Double?): String = DecimalFormat("0.##").format(value ?: 0.0)
}
