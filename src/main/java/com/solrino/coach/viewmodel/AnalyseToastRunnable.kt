/*
 * When run, shows the response message as a toast on CoreApp's context; analyseCircle posts it for
 * non-200 replies.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class AnalyseToastRunnable(private val response: ZMResponse<List<AnalyseNewBean>>): Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
