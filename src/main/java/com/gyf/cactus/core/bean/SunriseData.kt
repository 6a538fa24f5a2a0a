package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 日出日落
 */
@Parcelize
data class SunriseData(
    //日出
    val sunrise: String,
    //日落
    val sunset: String,

    ) : Parcelable {

}
