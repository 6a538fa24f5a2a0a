/*
 * Holds access and refresh tokens, idCode and userId as nullable strings, each null until
 * assigned.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @describe：登录请求响应数据
 */
@Parcelize
class UserLoginBean : Parcelable {
    var accessToken: String? = null
    var refreshToken: String? = null
    var idCode: String? = null
    var userId: String? = null
}
