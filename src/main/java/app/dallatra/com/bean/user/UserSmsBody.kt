/*
 * Carries loginType, username and client, all nullable and null by default, so callers must set
 * each field they need.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserSmsBody : Parcelable {

    /**
     * 登录类型
    0：手机号码验证码登录
    1：旧系统登录
    2：新系统登录
     */
    var loginType: Int? = null
    /**
     * 登录账户/手机号
     */
    var username: String? = null
    /**
     * 客户端来源
     */
    var client: String? = null

}
