/*
 * Data class carrying a nullable frequency and conditions count as a Parcelable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BroadcastConfig constructor(
    var frequency:Int?,
    var conditionsCount:Int?
    ):Parcelable
