package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.cj5
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * Lets a response message be posted to a handler instead of shown on the calling thread.
 */
class UploadFileToastRunnable(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        cj5.toast(CoreApp.CONTEXT, response.msg)
    }
}
