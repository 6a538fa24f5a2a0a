/*
 * Gson-mapped forecast entry of four nullable strings. Each SerializedName matches its property
 * name, and a JSON key that is missing leaves that field null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FutureWeather(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("direct")
    val direct: String? = null,

    @SerializedName("temperature")
    val temperature: String? = null,

    @SerializedName("weather")
    val weather: String? = null
) : Parcelable
