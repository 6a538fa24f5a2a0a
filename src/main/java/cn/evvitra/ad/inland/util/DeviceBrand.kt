package cn.evvitra.ad.inland.util

import android.os.Build

/** The phone's maker, for the sensor thresholds that differ by brand. */
object DeviceBrand {
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
}
