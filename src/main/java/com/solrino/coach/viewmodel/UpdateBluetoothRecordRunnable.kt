/*
 * When run, shows the response's msg as a toast using the app-wide CoreApp context.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class UpdateBluetoothRecordRunnable(
    private val response: ZMResponse<*>
) : Runnable {
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
