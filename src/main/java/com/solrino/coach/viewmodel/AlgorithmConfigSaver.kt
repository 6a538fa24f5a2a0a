/*
 * Saves a successful algorithm config as JSON through setAlgorithmConfig. A failed response or
 * null data writes nothing.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse

val AlgorithmConfigSaver: (ZMResponse<BaseAlgorithmConfig>) -> Unit = {
    if (it.success) {
        it.data?.let { DrivingPrefs.setAlgorithmConfig(JsonUtils.buildJsonStr(it)) }
    }
}
