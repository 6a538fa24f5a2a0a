package com.solrino.coach.viewmodel

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as ek0
import cn.evvitra.ad.inland.util.JsonSerializer as ra3
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.network.ZMResponse

/**
 * Ignored unless success; ek0 fields are set only when data is non-null.
 */
fun applyCoreMotionResponse(response: ZMResponse<CoreMotion>) {
    if (!response.success) return

    val coreMotion = response.data
    if (coreMotion == null) {
        if (!TextUtils.isEmpty(ek0.coreMotion)) {
            MainManager.drivingManager?.changeStartAlg(false, coreMotion)
        }
        return
    }

    val zmResponseStr = ra3.buildJsonStr(coreMotion)
    // Passes true only when the serialized data differs from ek0.coreMotion.
    if (TextUtils.isEmpty(ek0.coreMotion) || zmResponseStr != ek0.coreMotion) {
        MainManager.drivingManager?.changeStartAlg(true, coreMotion)
    }

    // Null fields use defaults; a null time gives 2000.
    ek0.w = coreMotion.gyroscopeZ?.toFloat() ?: 0.05f
    ek0.wxy = coreMotion.gyroscopeXY?.toFloat() ?: 0.10f
    ek0.still = coreMotion.still?.toFloat() ?: 0.003f
    ek0.stableTime = coreMotion.time?.toInt() ?: 2000
}
