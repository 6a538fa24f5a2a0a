/*
 * Handles a motion-configuration response by comparing its data with the JSON text already held in
 * DrivingPrefs.coreMotion and by refreshing the stored sensor thresholds. Nothing happens unless
 * the result reports success.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse

internal object CoreMotionSuccess : ((ZMResponse<CoreMotion>) -> Unit) {

    override fun invoke(result: ZMResponse<CoreMotion>) {
        if (result.success) {
            val dataDTO = result.data
            // With no data, changeStartAlg(false, null) is called only when a non-empty coreMotion
            // string is stored. When nothing is stored, the call is skipped.
            if (null == dataDTO) {
                if (!TextUtils.isEmpty(DrivingPrefs.coreMotion)) {
                    MainManager.drivingManager?.changeStartAlg(false, dataDTO)
                }
            } else {
                val dateStr = JsonUtils.buildJsonStr(dataDTO)
                // The new data is serialized first, so any change in any field makes the text
                // differ. This triggers changeStartAlg(true, data), and so does having nothing
                // stored yet.
                if (TextUtils.isEmpty(DrivingPrefs.coreMotion) || dateStr != DrivingPrefs.coreMotion) {
                    MainManager.drivingManager?.changeStartAlg(true, dataDTO)
                }
                // The thresholds are written on every data response, whether or not it differs. A
                // missing field falls back to a default; for example, a null gyroscopeZ stores
                // 0.05f into w.
                val gyroscopeZ = dataDTO.gyroscopeZ ?: 0.05
                val gyroscopeXY = dataDTO.gyroscopeXY ?: 0.1
                val time = dataDTO.time ?: 2000
                val still = dataDTO.still ?: 0.003
                DrivingPrefs.w = gyroscopeZ.toFloat()
                DrivingPrefs.wxy = gyroscopeXY.toFloat()
                DrivingPrefs.stableTime = time
                DrivingPrefs.still = still.toFloat()
            }
        }
    }
}
