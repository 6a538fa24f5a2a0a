/*
 * Adapter row that wraps one CircleInfo. getItemType returns type, which starts at 0 until
 * assigned.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleCore : Parcelable, MultiItemEntity {
    override fun getItemType(): Int = type
    var info: CircleInfo? = null
    var type = 0
}
