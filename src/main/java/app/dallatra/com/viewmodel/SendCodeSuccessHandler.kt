/*
 * Copies the response's success flag into the model's cancellationResult after a send-code call.
 */
package app.dallatra.com.viewmodel

import com.velviren.core.network.ZMResponse

internal class SendCodeSuccessHandler(
    private val model: UserViewModel
) : (ZMResponse<Any>) -> Unit {

    override fun invoke(it: ZMResponse<Any>) {
        model.cancellationResult.value = it.success
    }
}
