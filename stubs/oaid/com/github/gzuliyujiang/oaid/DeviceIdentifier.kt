// Stand-in for the device OAID library (Android_CN_OAID over the phone makers' OAID services), which can't be had:
// registering keeps nothing and every OAID query answers "not supported".
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context

object DeviceIdentifier {
    @JvmStatic
    fun register(application: Application) {
    }
}

/** Answer of an OAID query: whether the device supports OAID, the id, or why there is none. */
interface OaidResult {
    fun onResult(isSupport: Boolean, oaId: String?, errMsg: String?)

    companion object {
        @JvmStatic
        fun getOAID(context: Context, callback: OaidResult) {
            callback.onResult(false, null, "OAID not supported")
        }
    }
}
