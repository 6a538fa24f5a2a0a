/*
 * Runs LoginRequest on the IO dispatcher, so the body building and network call leave the caller's
 * thread. A new LoginRequest is made for each call from the stored credentials.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.user.LoginModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginSuspend(
        private val model: UserViewModel,
        private val loginType: Int,
        private val username: String,
        private val password: String,
        private val idCode: String,
) {

    suspend operator fun invoke(): ZMResponse<LoginModel> = withContext(Dispatchers.IO) {
        LoginRequest(model, loginType, username, password, idCode).invoke()
    }

}
