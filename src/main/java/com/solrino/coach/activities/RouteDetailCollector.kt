/*
 * Stores each emitted route detail, null included, on the activity and in RouteStore, then
 * rebuilds the view pager.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.RouteStore
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import kotlinx.coroutines.flow.FlowCollector

internal class RouteDetailCollector(private val activity: RouteDetailActivity) :
    FlowCollector<RouteDetailModel?> {
    override suspend fun emit(value: RouteDetailModel?) {
        activity.routeDetail = value
        // Reads back the field just set, so the store matches the activity.
        RouteStore.setRouteDetail(activity.routeDetail)
        activity.initViewPager()
    }
}
