/*
 * Carries one current weather reading as strings that Gson fills from the JSON keys; every field
 * defaults to null, so absent keys stay null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Realtime(
    @SerializedName("temperature") val temperature: String? = null,
    @SerializedName("humidity") val humidity: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("direct") val direct: String? = null,
    @SerializedName("power") val power: String? = null
) : Parcelable
