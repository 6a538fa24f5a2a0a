/*
 * When run, shows the circle response message as a toast on CoreApp's context; userCircle posts
 * it.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.gyf.cactus.core.net.driving.bean.CircleUser
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class UserCircleToastRunnable(private val response: ZMResponse<CircleUser>): Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
