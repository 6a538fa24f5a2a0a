/*
 * Immutable route summary totals: distance, duration, finished distance and a count.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteTopNumber(val distance: Double,
        val duration: Double,
        val numbers: Int,
        val finishDistance: Double) : Parcelable
