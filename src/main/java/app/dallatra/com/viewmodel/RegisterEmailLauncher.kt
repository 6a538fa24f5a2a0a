/*
 * Sets up the callbacks of one email registration request. The request runs registerByEmailCall on
 * the IO dispatcher. A successful response saves the account to UserPrefs, and every outcome is
 * written to model.logoutResult.
 */
package app.dallatra.com.viewmodel

import cn.evvitra.ad.inland.util.RequestCallbacks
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
) : Function1<RequestCallbacks<ZMResponse<Any>>, Unit> {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Any>>) {
        rxLaunch.onRequest = suspend {
            withContext(Dispatchers.IO) {
                registerByEmailCall(account, smsCode, password, inviteCode, model)
            }
        }
        rxLaunch.onSuccess = lambda@{ t: ZMResponse<Any>? ->
            if (t?.success == true) {
                UserPrefs.instance.saveAccount(account)
            }
            // A null response counts as a failure here, so logoutResult gets false rather than
            // null.
            model.logoutResult.value = t?.success ?: false
        }
        // A thrown error also gives false, so observers get a result on every path.
        rxLaunch.onError = lambda@{ _: Throwable ->
            model.logoutResult.value = false
        }
    }
}
