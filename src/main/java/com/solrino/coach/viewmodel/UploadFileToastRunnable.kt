/*
 * Runnable that, when run, shows a response's message as a toast using the app context.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class UploadFileToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        CoreApp.CONTEXT.toast(response.msg)
    }
}
