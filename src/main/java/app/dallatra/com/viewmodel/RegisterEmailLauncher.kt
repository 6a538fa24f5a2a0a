package app.dallatra.com.viewmodel

import com.gyf.cactus.core.ext.a_2
import com.velviren.core.network.ZMResponse
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs

internal class RegisterEmailLauncher(
    private val account: String,
    private val smsCode: String,
    private val password: String,
    private val inviteCode: String,
    private val model: UserViewModel
) : Function1<a_2<ZMResponse<Any>>, Unit> {
    /**
     * The registration call runs on Dispatchers.IO through registerByEmailCall. The blocks below
     * only read the response and set logoutResult.
     */
    override fun invoke(rxLaunch: a_2<ZMResponse<Any>>) {
        rxLaunch.a = suspend {
            withContext(Dispatchers.IO) {
                registerByEmailCall(account, smsCode, password, inviteCode, model)
            }
        }
        // A null response counts as failure. The account is saved only on success, and before
        // logoutResult is set.
        rxLaunch.b = lambda@{ t: ZMResponse<Any>? ->
            if (t?.success == true) {
                UserPrefs.instance.saveAccount(account)
            }
            model.logoutResult.value = t?.success ?: false
        }
        rxLaunch.c = lambda@{ _: Throwable ->
            model.logoutResult.value = false
        }
    }
}
