/*
 * Open, so subclasses may extend it, and holds a nullable BaiduPoint list.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class ViaPoints():Parcelable {
    var viaPoints: List<BaiduPoint>? = null
}
