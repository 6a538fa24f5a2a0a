/*
 * Describes one page of announcement records: its size, total, page count and current page. The
 * defaults of 0 and an empty list apply only when an argument is omitted, since the nullable types
 * still accept null. As a data class, equality compares all five values.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementPageData(
    val size: Long? = 0,

    val total: Long? = 0,

    val pages: Long? = 0,

    val current: Long? = 0,

    val records: List<PeakAnnouncementDTO>? = listOf(),
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
