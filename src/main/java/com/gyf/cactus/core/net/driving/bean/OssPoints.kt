/*
 * Parcelable wrapper for a Point list that stays null when absent.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OssPoints(
    val records: List<Point>? = null
) : Parcelable
