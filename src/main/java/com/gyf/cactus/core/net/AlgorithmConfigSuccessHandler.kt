package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.ek0
import cn.evvitra.ad.inland.util.ra3
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.velviren.core.network.ZMResponse

internal object AlgorithmConfigSuccessHandler : (ZMResponse<BaseAlgorithmConfig>) -> Unit {
    override fun invoke(response: ZMResponse<BaseAlgorithmConfig>) {
        val result = response.data
        // Config is stored only when the call succeeds with data.
        if (response.success && result != null) {
            ek0.algorithmConfig = ra3.buildJsonStr(result)
            // goodsTrain is true only for car type LS or DG.
            ek0.goodsTrain = (result.carTypeCode == "LS" || result.carTypeCode == "DG")
        }
    }
}
