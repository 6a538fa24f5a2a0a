package app.dallatra.com.viewmodel

import app.dallatra.com.bean.user.LoginUserInfo
import com.gyf.cactus.core.ext.a_2
import com.velviren.core.network.ZMResponse

/**
 * Only assigns the suspend block and the success and error handlers. No request starts here.
 */
internal class UserSourceRxLaunch(private val username: String, private val model: UserViewModel) :
        Function1<a_2<ZMResponse<List<LoginUserInfo>>>, Unit> {

    override fun invoke(rxLaunch: a_2<ZMResponse<List<LoginUserInfo>>>) {
        rxLaunch.a = {
            UserSourceSuspend(username, model).invoke()
        }

        rxLaunch.b = UserSourceSuccess(model)

        rxLaunch.c = UserSourceError(model)
    }

}
