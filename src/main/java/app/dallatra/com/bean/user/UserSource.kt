/*
 * Holds loginName, idType, avatar and companyName as nullable fields, the LoginUserInfo fields
 * minus id, idCode and isSelected.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserSource : Parcelable {
    /**
     * loginName : 用户
     * idType : 0
     * avatar :
     * companyName : 1
     */

    var loginName: String? = null
    var idType: Int? = null
    var avatar: String? = null
    var companyName: String? = null

}
