package app.dallatra.com.utils

import cn.evvitra.ad.inland.util.DeviceBrand
import cn.evvitra.ad.inland.util.RomDetector

/** Which maker's settings pages the permission screens should open. */
object DeviceVendorChecker {
    fun isHuawei(): Boolean = DeviceBrand.isHuawei()

    fun isSamsung(): Boolean = DeviceBrand.isSamsung()

    /** vivo and OPPO keep background running in the app's own settings page. */
    fun usesAppSettingsForBackground(): Boolean = RomDetector.isVivo() || RomDetector.isOppo()

    /** MIUI keeps it under the app info page. */
    fun usesAppInfoForBackground(): Boolean = RomDetector.isMiui()
}
