/*
 * Exposes a lazily built Retrofit PointApi under the /love-ddt/ path, a revision counter, and
 * helpers that unwrap ZMResponse results or throw IllegalStateException.
 */
package com.solrino.coach.model

import cn.evvitra.ad.inland.util.ApiClientManager
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.flow.MutableStateFlow

object PointService {
    val api: PointApi by lazy {
        ApiClientManager.buildRetrofit("/love-ddt/")
            .create(PointApi::class.java)
    }

    val revision = MutableStateFlow(0L)

    /**
     * Bumps revision by one so StateFlow collectors observe a new value.
     */
    fun changed() {
        revision.value += 1
    }

    fun <T : Any> requireData(response: ZMResponse<out T>): T {
        if (!response.success) {
            throw IllegalStateException(response.msg.ifBlank { "请求失败，请重试" })
        }
        return response.data ?: throw IllegalStateException("服务端未返回数据，请重试")
    }

    fun requireSuccess(response: ZMResponse<out Boolean>) {
        // A successful response whose data is false still throws.
        if (!requireData(response)) {
            throw IllegalStateException("操作未完成，请刷新后重试")
        }
    }
}
