/*
 * Mutable holder pairing optional text with an optional Int icon value.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GoldRuler : Parcelable {
    var content: String? = null
    var icon: Int? = null
}
