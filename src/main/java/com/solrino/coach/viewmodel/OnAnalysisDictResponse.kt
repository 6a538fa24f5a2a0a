/*
 * Publishes the dictionary result. A failed response emits null, while a successful one emits its
 * data and also stores it in RiskConfigStore.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RiskConfigStore
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun RouteViewModel.onAnalysisDictResponse(response: ZMResponse<List<AnalyseNewBean>>) {
    viewModelScope.launch {
        if (!response.success) {
            riskConfigModel.emit(null)
        } else {
            riskConfigModel.emit(response.data)
            RiskConfigStore.setRiskConfig(response.data)
        }
    }
}
