/*
 * Runnable that shows a response's msg as a toast using CoreApp.CONTEXT when it is run.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class PrivacyVersionToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
