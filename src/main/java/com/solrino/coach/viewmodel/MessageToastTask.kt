/*
 * Wraps a response so that running the task, for example on a handler, shows its msg as a toast.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * 弹出接口返回的提示信息
 */
class MessageToastTask(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
