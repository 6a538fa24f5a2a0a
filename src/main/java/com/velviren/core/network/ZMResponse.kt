package com.velviren.core.network

/**
 * 服务端返回数据的基类
 */
class ZMResponse<out T>(
    val msg: String,
    val code: Int,
    val data: T? = null,
    val status: String? = null,
    val geocodes: List<CityCode>? = null
) {
    //判断请求是否成功
    val success: Boolean
        get() = code == 200

}
