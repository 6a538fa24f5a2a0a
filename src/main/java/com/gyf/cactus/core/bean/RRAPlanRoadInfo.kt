/*
 * Holds one planned route: @SerializedName maps the origin, destination, startPlace and endPlace
 * JSON keys onto differently named start and end properties, alongside point lists, nested route
 * entries and a selection flag.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @class RRAPlanRoadInfo 路线数据类
 */
@Parcelize
class RRAPlanRoadInfo : Parcelable {
    /**
     * Starts at -1 rather than null, so an id that is never set reads as -1 after the no-argument
     * constructor runs.
     */
    var id: Long = -1L
    var segId: Long = -1L
    @SerializedName("name")
    var name: String? = null
    @SerializedName("duration")
    var duration: Long? = 0L
    @SerializedName("distance")
    var distance: Long? = 0L
    @SerializedName("sort")
    var sort: Int? = 0
    @SerializedName("origin")
    var startLocation: String? = null
    @SerializedName("destination")
    var endLocation: String? = null
    @SerializedName("startPlace")
    var startAddress: String? = null
    @SerializedName("endPlace")
    var endAddress: String? = null
    @SerializedName("path")
    var path: List<RRAWayPoint>? = null
    @SerializedName("waypoints")
    var waypoints: List<RRAWayPoint>? = null
    @SerializedName("routeDtos")
    var routeDtos: List<RouteDtos>? = null
    var isSelected: Boolean = false
}
