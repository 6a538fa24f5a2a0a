package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the server returns it. vipType: 0 none, 1 member until vipExpireTime, 2 lifetime member.
 * userConfig holds the user's switches; the server always sends it.
 */
@Parcelize
data class UserInfoData(
    var id: Int? = null,
    var userId: Int? = null,
    var loginName: String? = null,
    var phone: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    var sex: Int? = null,
    var email: String? = null,
    var createTime: String? = null,
    var inviteCode: String? = null,
    var companyId: Int? = null,
    var companyName: String? = null,
    var vipType: Int? = null,
    var vipExpireTime: String? = null,
    var jpushId: String? = null,
    var city: String? = null,
    var userConfig: UserConfig,
) : Parcelable {
    @JvmName("vipTypeOf") fun getVipType(): Int? = vipType
}
