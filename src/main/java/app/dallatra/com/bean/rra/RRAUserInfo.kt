/*
 * Holds a user's login name, nickname, phone, avatar and company name, each null until set.
 */
package app.dallatra.com.bean.rra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RRAUserInfo : Parcelable {
    var loginName: String? = null
    var nickName: String? = null
    var phone: String? = null
    var avatar: String? = null
    var companyName: String? = null

}
