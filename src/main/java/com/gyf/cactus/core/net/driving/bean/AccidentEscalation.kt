/*
 * Header details of an accident (plate number, time and address), filled by Gson from matching
 * JSON keys and passed as a generated Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentEscalation :Parcelable {

    @SerializedName("plateNum")
    var plateNum: String? = null

    @SerializedName("happenTime")
    var happenTime: String? = null

    @SerializedName("address")
    var address: String? = null

}
