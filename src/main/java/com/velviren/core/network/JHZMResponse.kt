package com.velviren.core.network

/**
 * 服务端返回数据的基类
 */
class JHZMResponse<out T>(val reason: String,
                          val error_code: Int,
                          val result: T?
) {
    //判断请求是否成功
    val success: Boolean
        get() = error_code==0

}
