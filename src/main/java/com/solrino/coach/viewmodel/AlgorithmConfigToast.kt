/*
 * Runnable that toasts the stored response's msg on the application context each time run is
 * invoked.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * 在应用上下文上以 Toast 显示 [response] 的消息。
 */
class AlgorithmConfigToast(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
