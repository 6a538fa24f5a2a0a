/*
 * Wraps a response so that its msg is shown as a toast whenever the Runnable runs.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class LicenseToastRunnable(
    private val response: ZMResponse<*>,
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
