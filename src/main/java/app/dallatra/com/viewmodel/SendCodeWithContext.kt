/*
 * Runs sendCodeRequest on the IO dispatcher, off the caller's thread, and returns its response
 * unchanged.
 */
package app.dallatra.com.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.sendCodeWithContext(
    loginType: Int,
    username: String
): ZMResponse<Any> = withContext(Dispatchers.IO) {
    sendCodeRequest(loginType, username)
}
