/*
 * Stores a successful algorithm config in TripContext as a JSON string and sets the goods train
 * flag from it. A failed response or null data leaves TripContext unchanged.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.JsonSerializer
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse

internal object AlgorithmConfigSuccessHandler : (ZMResponse<BaseAlgorithmConfig>) -> Unit {
    override fun invoke(response: ZMResponse<BaseAlgorithmConfig>) {
        val result = response.data
        if (response.success && result != null) {
            TripContext.INSTANCE.algorithmConfig = JsonSerializer.buildJsonStr(result)
            // Only the car type codes LS and DG count as goods trains.
            TripContext.INSTANCE.isGoodsTrain = (result.carTypeCode == "LS" || result.carTypeCode == "DG")
        }
    }
}
