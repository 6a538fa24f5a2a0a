/*
 * Top-level helpers that turn numbers into display text, such as fixed decimals, byte sizes and
 * countdown clocks, plus small Context resource lookups and a recursive folder size sum.
 */
package cn.evvitra.ad.inland.util

import android.content.Context

import androidx.core.content.ContextCompat

import java.io.File
import java.math.BigDecimal
import kotlin.math.floor

fun toFixed(value: Float?, digits:Int=2): String {
    // A null value prints as null, and the decimal separator follows the default locale.
    return "%.${digits}f".format(value)
}
fun toFixed(value: Long?, digits:Int=2): String {
    return "%.${digits}f".format(value?.toDouble())
}
fun toFixed(value: Double?, digits:Int=2): String {
    return "%.${digits}f".format(value)
}
/**
 * Each extension compiles to a static method with the same parameters as the matching toFixed
 * above, so it needs a distinct JVM name to avoid a clash.
 */
@JvmName("toFixedOf") fun Float?.toFixed(digits: Int = 2): String = toFixed(this, digits)
@JvmName("toFixedOf") fun Long?.toFixed(digits: Int = 2): String = toFixed(this, digits)
@JvmName("toFixedOf") fun Double?.toFixed(digits: Int = 2): String = toFixed(this, digits)
/**
 * Divides by 1024 per unit and rounds half up to 2 places: 1536.0 gives 1.50KB. Values under 1024
 * keep the raw Double, so 512.0 gives 512.0Byte.
 */
fun formatSize(size: Double?): String {
    if (size == null || size == 0.0) {
        return "0"
    }
    val kiloByte = size / 1024
    if (kiloByte < 1) {
        return "${size}Byte"
    }
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        val result1 = BigDecimal(kiloByte.toString())
        return "${result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return "${result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
    }
    val teraBytes = gigaByte / 1024
    if (teraBytes < 1) {
        val result3 = BigDecimal(gigaByte.toString())
        return "${result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
    }
    val result4 = BigDecimal(teraBytes.toString())
    return "${result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
}
fun formatSize(size: Long?): String {
    return formatSize(size?.toDouble())
}

fun Int.asColor(ctx: Context): Int {
    return ContextCompat.getColor(ctx, this)
}

fun Int.asString(ctx: Context): String {
    return ctx.getString(this)
}

fun File.getFolderSize(): Long {
    var size = 0L
    try {
        // listFiles yields null for a plain file or an unreadable folder, which adds 0; subfolders
        // recurse.
        listFiles()?.forEach { f -> size += if (f.isDirectory) f.getFolderSize() else f.length() };
    } catch (e: Exception) {
        e.printStackTrace();
    }
    return size;
}

// 是整数如2.00显示整数，否则显示2位小数
fun intIf(intValue: Double?, digits:Int=2): String {
    if (intValue === null) return ""
    // 2.0 gives 2 and 2.5 gives 2.50.
    return if (intValue - floor(intValue) > 0) "%.${digits}f".format(intValue) else floor(intValue).toInt().toString()
}

// 小于10就前面补0
fun remain(value: Int): String {
    // 5 gives 05.
    return if (value >= 10) "$value" else "0$value"
}

// 显示剩余时长 如：01：20：30
fun toCountDown(countTime: Int): String {
    // The hour part is dropped under an hour: 3725 gives 01:02:05, and 75 gives 01:15.
    val hour = countTime / 3600
    val hourStr = if (hour > 0) {
        (if (hour >= 10) {
            ""
        } else {
            "0"
        }) + "$hour:"
    } else {
        ""
    }
    val minuteRemain = countTime - hour * 3600
    val minute = minuteRemain / 60
    val minuteStr = (if (minute < 10) {
        "0"
    } else {
        ""
    }) + "$minute:"
    val second = minuteRemain - minute * 60
    val secondStr = if (second < 10) "0$second" else second.toString()
    return "$hourStr$minuteStr$secondStr"
}
