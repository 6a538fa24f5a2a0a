/*
 * Holds one page of accident records with total and size counters; only records has an explicit
 * JSON name.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentListBean() : Parcelable {

    @SerializedName("records")
    val records: MutableList<AccidentDetail?>? = null

    val total: Int = 0
    val size: Int = 0

    val searchCount: Boolean = false

}
