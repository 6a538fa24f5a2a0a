package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.net.driving.bean.OverviewShare

import kotlinx.parcelize.Parcelize

@Parcelize
class RouteShare : Parcelable, MultiItemEntity {

    var overviewShare: OverviewShare? = null

    var type: Int = 0

    var date: String? = null

    /**
     * The adapter chooses the layout from type, which stays 0 until set.
     */
    override fun getItemType(): Int = type
}
