/*
 * Holds loginName, id, idType, avatar, companyName and idCode, all nullable; isSelected alone is
 * non-null and starts false.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginUserInfo : Parcelable {
    var loginName: String? = null
    var id: Int? = null
    var idType: Int? = null
    var avatar: String? = null
    var companyName: String? = null
    var isSelected: Boolean = false
    var idCode: String? = null
}
