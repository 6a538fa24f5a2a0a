/*
 * One page of ranking entries with total, size, current-page and page-count fields, all null by
 * default.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AdvanceRankResponse() : Parcelable {

    val records: MutableList<AdvanceRankingBean?>? = null
    val total: Int? = null
    val size: Int? = null
    val current: Int? = null
    val pages: Int? = null

}
