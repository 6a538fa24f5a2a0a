/*
 * Gson fills realtime, futures and city from the JSON keys realtime, future and city, each
 * defaulting to null when missing; the class is Parcelable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherBean(
    @SerializedName("realtime") val realtime: Realtime? = null,
    @SerializedName("future") val futures: List<FutureWeather>? = null,
    @SerializedName("city") val city: String? = null
) : Parcelable {
    // The forecast list is left out of the text form
    override fun toString(): String {
        return "WeatherBean(realtime=$realtime, city=$city)"
    }
}
