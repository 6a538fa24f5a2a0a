/*
 * Parcelable payload holding only a code and a message.
 */
package com.velviren.core.network

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class EmptyData : Parcelable {
    var code: Int = 0
        private set
    val msg: String = ""
}
