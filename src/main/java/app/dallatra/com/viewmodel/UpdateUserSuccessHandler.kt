/*
 * When the update-user call succeeds, this publishes a bus event and stores the response's data in
 * bindCompanyResult; otherwise it stores false.
 */
package app.dallatra.com.viewmodel

import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

internal class UpdateUserSuccessHandler(private val model: UserViewModel) :
    (ZMResponse<Boolean>) -> Unit {

    override fun invoke(it: ZMResponse<Boolean>) {
        if (it.success) {
            RxNPBusUtils.post("love_update_user")
            // Null data is treated as false.
            model.bindCompanyResult.value = it.data ?: false
        } else {
            model.bindCompanyResult.value = false
        }
    }
}
