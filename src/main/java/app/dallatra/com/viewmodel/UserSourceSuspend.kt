/*
 * Moves the user-source request onto the IO dispatcher, making a fresh UserSourceRequest for each
 * call and returning its response.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.user.LoginUserInfo
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserSourceSuspend(private val username: String, private val model: UserViewModel) {

    suspend operator fun invoke(): ZMResponse<List<LoginUserInfo>> = withContext(Dispatchers.IO) {
        UserSourceRequest(username, model).invoke()
    }

}
