package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * Runnable so the message can be posted to CoreApp.CONTEXT.sHandler instead of shown from the IO
 * coroutine.
 */
internal class QuestionToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
