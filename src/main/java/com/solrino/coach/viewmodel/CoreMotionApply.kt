/*
 * Applies a successful core-motion response to the shared TripContext.INSTANCE settings and tells
 * the driving manager when the start algorithm should change. With a null payload,
 * changeStartAlg(false, null) is called only if a configuration string is already stored.
 * Otherwise the payload is serialized and compared with that string.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.JsonSerializer
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse

/**
 * Ignored unless success; TripContext.INSTANCE fields are set only when data is non-null.
 */
fun applyCoreMotionResponse(response: ZMResponse<CoreMotion>) {
    if (!response.success) return

    val coreMotion = response.data
    if (coreMotion == null) {
        if (!TextUtils.isEmpty(TripContext.INSTANCE.coreMotion)) {
            MainManager.drivingManager?.changeStartAlg(false, coreMotion)
        }
        return
    }

    val coreMotionJson = JsonSerializer.buildJsonStr(coreMotion)
    // Passes true only when the serialized data differs from TripContext.INSTANCE.coreMotion.
    if (TextUtils.isEmpty(TripContext.INSTANCE.coreMotion) || coreMotionJson != TripContext.INSTANCE.coreMotion) {
        MainManager.drivingManager?.changeStartAlg(true, coreMotion)
    }

    // Each missing field falls back to a fixed default. For example, a payload with gyroscopeZ
    // null and still = 0.01 gives w = 0.05f and still = 0.01f.
    TripContext.INSTANCE.w = coreMotion.gyroscopeZ?.toFloat() ?: 0.05f
    TripContext.INSTANCE.wxy = coreMotion.gyroscopeXY?.toFloat() ?: 0.10f
    TripContext.INSTANCE.still = coreMotion.still?.toFloat() ?: 0.003f
    TripContext.INSTANCE.stableTime = coreMotion.time?.toInt() ?: 2000
}
