package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户发送短信 响应
 */
@Parcelize
class UserSmsBean : Parcelable {
    /**
     * 当 code 不是 0 时返回。
    错误值
    -1 系统错误
     */
    var code: Int? = 0
    var msg: String? = ""
    /**
     * Starts at -1 and source starts empty until a value is assigned.
     */
    var loginType: Int = -1
    var source: String = ""

}
