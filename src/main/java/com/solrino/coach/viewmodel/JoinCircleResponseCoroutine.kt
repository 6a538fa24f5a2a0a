/*
 * On success, sends an update event for circle member info, then emits the returned flag, or false
 * if it is null; on failure, emits false only.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.utils.RxNPBusUtils

internal class JoinCircleResponseCoroutine(
    private val model: CircleViewModel,
    private val response: ZMResponse<Boolean>
) {
    suspend fun run() {
        if (response.success) {
            RxNPBusUtils.send("UPDATE_CIRCLE_MEMBER_INFO")
            model.joinCircleModel.emit(response.data ?: false)
        } else {
            model.joinCircleModel.emit(false)
        }
    }
}
