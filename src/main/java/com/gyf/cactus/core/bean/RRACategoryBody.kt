/*
 * A mutable, parcelable category record with the same five nullable fields as RRABigCategory,
 * declared as a separate class.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRACategoryBody : Parcelable {
        var id: Int? = null
        var isCustom: Int? = null
        var level: Int? = null
        var name: String? = null
        var parentId: Int? = null
}
