/*
 * Runs buildRiskTypeBlock on the IO dispatcher and suspends the caller until it finishes,
 * including the builder's own switch back to Main.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程构建风险类型列表与地图标注
 */
suspend fun RouteDetailFragment.loadRiskTypeBlock(
    routeModel: RouteDetailModel?,
    riskType: Int,
) {
    withContext(Dispatchers.IO) {
        buildRiskTypeBlock(routeModel, riskType)
    }
}
