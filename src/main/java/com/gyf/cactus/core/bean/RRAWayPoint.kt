/*
 * Open waypoint model that Gson fills from JSON.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class RRAWayPoint : Parcelable {
    @SerializedName("address")
    var address: String? = null

    /**
     * JSON key "x" fills latitude and "y" fills longitude, so {"x":1.5,"y":2.0} gives latitude
     * 1.5.
     */
    @SerializedName("x")
    var latitude: Double? = null

    @SerializedName("y")
    var longitude: Double? = null

    @SerializedName("type")
    var type: String? = null
}
