package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as ek0
import cn.evvitra.ad.inland.util.JsonSerializer as ra3
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse

internal object AlgorithmConfigSuccessHandler : (ZMResponse<BaseAlgorithmConfig>) -> Unit {
    override fun invoke(response: ZMResponse<BaseAlgorithmConfig>) {
        val result = response.data
        // Config is stored only when the call succeeds with data.
        if (response.success && result != null) {
            ek0.algorithmConfig = ra3.buildJsonStr(result)
            // goodsTrain is true only for car type LS or DG.
            ek0.isGoodsTrain = (result.carTypeCode == "LS" || result.carTypeCode == "DG")
        }
    }
}
