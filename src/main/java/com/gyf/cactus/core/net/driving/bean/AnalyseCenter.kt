/*
 * Pairs a text with an integer type code; both start null and can be written freely.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AnalyseCenter : Parcelable {

    var text: String? = null

    var type: Int? = null

    override fun describeContents(): Int {
        return 0
    }
}
