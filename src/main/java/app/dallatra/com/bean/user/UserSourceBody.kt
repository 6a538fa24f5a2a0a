/*
 * Carries a login name and client type, both nullable strings that stay null until set.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserSourceBody : Parcelable {
    /**
     * 登录账户
     */
    var loginName: String? = null
    /**
     * 客户端类型
     */
    var clientType: String? = null

}
