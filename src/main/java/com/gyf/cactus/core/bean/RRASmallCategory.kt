/*
 * Small category node with parentId, level and an integer isCustom flag, all nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRASmallCategory : Parcelable {
    var id: Int? = null
    var isCustom: Int? = null
    var level: Int? = null
    var name: String? = null
    var parentId: Int? = null
}
