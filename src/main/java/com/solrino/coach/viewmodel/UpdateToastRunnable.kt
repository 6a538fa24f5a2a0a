/*
 * Wraps a response so that its message is toasted whenever this Runnable is run.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

class UpdateToastRunnable(private val response: ZMResponse<*>) : Runnable {
  override fun run() { toast(CoreApp.CONTEXT, response.msg) }
}
