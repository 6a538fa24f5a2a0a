/*
 * Describes one risk source in a category tree, carrying parentId, level and an integer isCustom
 * flag alongside its measure and fallout text.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRARiskSource : Parcelable {
    var categoryId: Int? = null
    var id: Int? = null
    var imgUrl: String? = null
    var isCustom: Int? = null
    var level: Int? = null
    var measure: String? = null
    var name: String? = null
    var parentId: Int? = null
    var potentialFallout: String? = null
}
