package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MedalBean

import kotlinx.parcelize.Parcelize

// Properties live in the body, so only an empty marker goes into the Parcel
@Parcelize
class MeMultiItem :
    Parcelable, MultiItemEntity {

    var type: Int = 0
    var userInfo: UserInfoData? = null
    var medalBean: MedalBean? = null
    var activityBean: List<DrivingActivity>? = null

    /**
     * The adapter picks the row layout from this value. type starts at 0 and also reads back as 0
     * from a Parcel.
     */
    override fun getItemType(): Int {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }
}
