package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.gyf.cactus.core.net.driving.bean.MessageCount

import kotlinx.parcelize.Parcelize

// Properties live in the body, so only an empty marker goes into the Parcel
@Parcelize
class MeBean :

    Parcelable {

    /**
     * A copy rebuilt from a Parcel has success false and every other field null, whatever the
     * sender had set.
     */
    var success: Boolean = false
    var userInfo: UserInfoData? = null
    var medalBean: MedalBean? = null
    var activityBean: List<DrivingActivity>? = null
    var messageBean: MessageCount? = null

    override fun describeContents(): Int {
        return 0
    }
}
