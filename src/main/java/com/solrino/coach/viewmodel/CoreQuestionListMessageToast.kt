/*
 * A Runnable that shows a response's msg as a toast through the app-wide context, for callers that
 * post it.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class CoreQuestionListMessageToast(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        toast(
            CoreApp.CONTEXT, response.msg
        )
    }
}
