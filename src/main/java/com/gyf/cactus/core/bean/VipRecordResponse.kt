/*
 * Wraps a nullable list of VipRecordBean entries with nullable total and size counts.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VipRecordResponse : Parcelable {
    var records:  MutableList<VipRecordBean>? = null

    var total: Int? = null

    var size: Int? = null
}
