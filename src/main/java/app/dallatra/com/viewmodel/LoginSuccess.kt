/*
 * Applies a finished login response. On success it publishes the user data to loginModel and tags
 * crash reports with the user id and a brand-model device string. On a null or unsuccessful
 * response it clears loginModel.
 */
package app.dallatra.com.viewmodel

import android.os.Build
import com.solrino.coach.App
import app.dallatra.com.bean.user.LoginModel
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.core.network.ZMResponse

internal class LoginSuccess(private val model: UserViewModel) :
        Function1<ZMResponse<LoginModel>?, Unit> {

    override fun invoke(it: ZMResponse<LoginModel>?) {

        if (it != null && it.success) {

            val loginUser = it.data
            model.loginModel.value = loginUser

            CrashReport.setUserId(loginUser?.userId)

            CrashReport.setDeviceModel(App.getContext(), "${Build.BRAND}-${Build.MODEL}")

        } else {
            model.loginModel.value = null
        }

    }

}
