/*
 * Holder for an achievement's title, text, condition, time, level, type and image URL; every field
 * starts as null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Achieve() : Parcelable {

    var title: String? = null
    var contents: String? = null
    var achieveCond: String? = null
    var achieveTime: String? = null
    var level: Int? = null
    var type: Int? = null
    var imgUrl: String? = null

}
