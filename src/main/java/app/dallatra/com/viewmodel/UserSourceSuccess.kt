/*
 * On success, publishes a mutable copy of the returned list. It publishes null when the response
 * is unsuccessful or its data is null.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.user.LoginUserInfo
import com.velviren.core.network.ZMResponse

internal class UserSourceSuccess(private val model: UserViewModel) :
        Function1<ZMResponse<List<LoginUserInfo>>, Unit> {

    override fun invoke(it: ZMResponse<List<LoginUserInfo>>) {
        if (it.success) {
            model.loginUserList.value = it.data?.toMutableList()
        } else {
            model.loginUserList.value = null
        }
    }

}
