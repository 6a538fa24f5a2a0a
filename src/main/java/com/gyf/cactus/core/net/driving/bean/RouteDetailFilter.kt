/*
 * Holds one selectable filter option with its time window, numeric type and display text.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RouteDetailFilter() : Parcelable {
    var startTime: String? = null
    var endTime: String? = null
    var type: Int? = null
    /**
     * Renaming the generated setter avoids a JVM signature clash with the explicit setTypeContent
     * method below, which takes the same String? argument.
     */
    @set:JvmName("setTypeContentValue")
    var typeContent: String? = null
    var isSelected: Boolean? = false

    fun setTypeContent(content: String?) {
        typeContent = content
    }
}
