/*
 * Wraps an optional product and an optional user info as one list row, and its layout is chosen by
 * the adapter from viewType.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.parcelize.Parcelize

@Parcelize
class DrivingVipBean : Parcelable, MultiItemEntity {
    var productBean: ProductBean? = null
    var userInfo: UserInfoData? = null

    var viewType = 0

    /**
     * Returns viewType unchanged, so a row whose viewType is never set uses type 0.
     */
    override fun getItemType(): Int {
        return viewType
    }
}
