/*
 * Logs the device info string that the TopOn SDK hands over; nothing is forwarded or stored.
 */
package com.teltalor.sdk.initsdk

import com.anythink.core.api.DeviceInfoCallback
import unnamed.AdUtils

class TopOnDeviceInfoCallback : DeviceInfoCallback {
    override fun deviceInfo(info: String?) {
        AdUtils.logDebug("initTopOnSDK___deviceInfo=$info")
    }
}
