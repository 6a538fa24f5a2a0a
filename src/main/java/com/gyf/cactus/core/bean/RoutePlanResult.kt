package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath

import kotlinx.parcelize.Parcelize

@Parcelize
class RoutePlanResult : Parcelable {

    /**
     * Distance is held as text here, unlike the Long in RouteDtos, so convert it when copying
     * between them.
     */
    var distance: String? = null

    var endAddress: String? = null

    var endPoint: LatLonPoint? = null

    var routeLines: DrivePath? = null

    var startAddress: String? = null

    var startPoint: LatLonPoint? = null

    var tujingPoint: String? = null

    var weather: String? = null

}
