/*
 * Read-only record for one accident entry, mapped from JSON keys by Gson. id is -1 when no value
 * is given.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentDetail(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("escalationName")
    val escalationName: String? = null,
    @SerializedName("address")
    val address: String? = null
) :Parcelable
