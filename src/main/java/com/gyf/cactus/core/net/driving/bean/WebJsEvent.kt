/*
 * Parcelable holder of four nullable fields: an integer type and three strings.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WebJsEvent : Parcelable {
    var type: Int? = null
    var url: String? = null
    var title: String? = null
    var time: String? = null
}
