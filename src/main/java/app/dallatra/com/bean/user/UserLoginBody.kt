package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @describe ： 用户登录
 */
@Parcelize
class UserLoginBody : Parcelable
