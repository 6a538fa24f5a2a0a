package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter

/** Told which entry of the journey filter was tapped. */
interface RouteFilterListener {
    fun onRouteFilterByType(filter: RouteDetailFilter?)
}

typealias OnRouteFilterListener = RouteFilterListener
