/*
 * Describes one titled group of filter options shown in a list that mixes item layouts.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class RouteFilter() : MultiItemEntity, Parcelable {
    var title: String? = null
    var uiType: Int = 0
    var filterType: List<RouteDetailFilter>? = null

    /**
     * The multi-item adapter reads this to pick a layout, so uiType, which defaults to 0, decides
     * how the group is shown.
     */
    override fun getItemType(): Int = uiType
}
