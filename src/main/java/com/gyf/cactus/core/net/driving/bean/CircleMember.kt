/*
 * Parcelable member of a circle that can also be shown as a list row. It carries the member's
 * identity and avatar, the circle's creator id, a selection flag, a permission value and the
 * circle's data.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleMember : Parcelable, MultiItemEntity {
    var circleId: Int? = null
    var joinTime: String? = null
    var userId: Int? = null
    var nickName: String? = null
    var avatar: String? = null
    var createUserId: Int? = null
    var isSelected = false
    var type: Int = 0
    var isPermission: Int? = null
    var circleInfo: CircleInfo? = null

    /**
     * Adapters that support several row kinds use this to pick a layout; it returns the settable
     * type, which starts at 0.
     */
    override fun getItemType(): Int = type
}
