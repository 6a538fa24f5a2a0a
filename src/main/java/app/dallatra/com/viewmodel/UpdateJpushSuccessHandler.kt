/*
 * Ignores push-id update responses; nothing is read or stored from them.
 */
package app.dallatra.com.viewmodel

import com.velviren.core.network.ZMResponse

internal object UpdateJpushSuccessHandler : (ZMResponse<Any>) -> Unit {

    override fun invoke(it: ZMResponse<Any>) {
    }
}
