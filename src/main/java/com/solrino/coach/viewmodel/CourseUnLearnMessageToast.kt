/*
 * When run, shows the response's msg as a toast with the app-wide CoreApp.CONTEXT.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import cn.evvitra.ad.inland.util.toast

class CourseUnLearnMessageToast(private val response: ZMResponse<*>) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
