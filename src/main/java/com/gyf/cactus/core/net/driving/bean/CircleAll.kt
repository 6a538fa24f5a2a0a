/*
 * Adapter row that carries a circle's info and its members, with its row kind set through type.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleAll : Parcelable, MultiItemEntity {
    var type =0
    /**
     * Reads type at call time, so it reflects the latest assignment.
     */
    override fun getItemType(): Int = type
    var circleInfo: CircleInfo? = null
    var circles: List<CircleMember>? = null

}
