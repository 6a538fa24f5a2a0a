/*
 * A mutable, parcelable category record with id, name, level, parent id and an Int isCustom value,
 * all nullable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRABigCategory : Parcelable {
        var id: Int? = null
        var isCustom: Int? = null
        var level: Int? = null
        var name: String? = null
        var parentId: Int? = null
}
