/*
 * Configures RequestCallbacks for the user-source lookup. It sets onRequest to UserSourceSuspend,
 * onSuccess to UserSourceSuccess and onError to UserSourceError, and the two handlers write to the
 * view model's loginUserList.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.user.LoginUserInfo
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse

internal class UserSourceRxLaunch(private val username: String, private val model: UserViewModel) :
        Function1<RequestCallbacks<ZMResponse<List<LoginUserInfo>>>, Unit> {

    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<List<LoginUserInfo>>>) {
        rxLaunch.onRequest = {
            UserSourceSuspend(username, model).invoke()
        }

        rxLaunch.onSuccess = UserSourceSuccess(model)

        rxLaunch.onError = UserSourceError(model)
    }

}
