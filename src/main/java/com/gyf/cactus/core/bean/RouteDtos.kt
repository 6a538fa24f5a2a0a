package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class RouteDtos : Parcelable {

    @SerializedName("endPlace") var endAddress: String? = null
    @SerializedName("destination") var endLocation: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("path") var path: List<RRAWayPoint>? = null
    @SerializedName("startPlace") var startAddress: String? = null
    @SerializedName("origin") var startLocation: String? = null
    @SerializedName("waypoints") var waypoints: List<RRAWayPoint>? = null
    /**
     * Numeric fields start at 0, so a key absent from the JSON reads as 0 rather than null.
     */
    @SerializedName("distance") var distance: Long? = 0
    @SerializedName("duration") var duration: Long? = 0
    @SerializedName("sort") var sort: Int? = 0
}
