/*
 * Wraps the Gson-parsed WeatherBean from key result with disaster info, selected time and an id
 * defaulting to -1.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherBeanInfo(
    @SerializedName("result") val result: WeatherBean? = null,
    var disasterInfo: DistasterWeatherInfo? = null,
    var selectedTime: String? = null,
    var id: Int = -1
) : Parcelable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var type: Int = 0

    override fun toString(): String {
        return "WeatherBeanInfo(result=$result, disasterInfo=$disasterInfo, selectedTime=$selectedTime, id=$id, type=$type)"
    }
}
