/*
 * Holds start and end time strings, a week value and nullable ids for one list item.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.parcelize.Parcelize

@Parcelize
class WorkHour : MultiItemEntity, Parcelable {
    /**
     * A multi-item adapter reads this to choose the view type; type starts at 0.
     */
    override fun getItemType(): Int {
        return type
    }

    var type: Int = 0

    var startTime: String? = ""

    var endTime: String? = ""

    var week: String? = null

    var id: Int? = null

    var userId: Int?= null
}
