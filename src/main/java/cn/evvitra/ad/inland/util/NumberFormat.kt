/*
 * Formats nullable numbers with DecimalFormat patterns, giving "0" for null; toThousand divides
 * values of 1000 or more by 1000 first.
 */
package cn.evvitra.ad.inland.util

import java.text.DecimalFormat

fun Number?.format(format: String = "##.##"): String {
    return if (this == null) {
        "0"
    } else {
        val df = DecimalFormat(format)
        df.format(this)
    }
}

fun Number?.format2(format: String = "##"): String {
    return if (this == null) {
        "0"
    } else {
        val df = DecimalFormat(format)
        df.format(this)
    }
}

/**
 * For example, 2500.0 gives "2.5" and 999.456 gives "999.46", with no unit suffix added.
 */
fun Double?.toThousand(): String =
    if (this == null) {
        "0"
    } else if (this >= 1000) {
        (this / 1000).format()
    } else {
        format()
    }
