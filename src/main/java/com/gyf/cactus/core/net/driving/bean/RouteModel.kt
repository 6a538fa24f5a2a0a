/*
 * Immutable page of route records plus paging data: current page, page size, page count and total,
 * all required when built.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteModel(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<Records>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : Parcelable
