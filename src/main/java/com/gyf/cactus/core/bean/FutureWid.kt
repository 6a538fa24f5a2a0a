/*
 * Gson-mapped pair of nullable day and night strings; they are read-only vals that Gson fills by
 * reflection.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FutureWid : Parcelable {
    @SerializedName("day")
    val day: String? = null

    @SerializedName("night")
    val night: String? = null
}
