package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

/** Hands the loaded route detail from RouteDetailActivity to its fragments. */
object RouteDetailStore {
    private var routeDetail: RouteDetailModel? = null

    fun setRouteDetail(detail: RouteDetailModel?) {
        routeDetail = detail
    }

    fun getRouteDetail(): RouteDetailModel? = routeDetail
}
