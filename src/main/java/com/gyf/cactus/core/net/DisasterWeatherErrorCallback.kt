package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

/**
 * @Package：com.gyf.cactus.core.net
 * @ClassName：DisasterWeatherErrorCallback
 * @Description：灾害天气请求失败后的回调类。
 *               当灾害天气请求失败时，会将 null 传递给指定的回调函数，以便进行后续处理。
 */
class DisasterWeatherErrorCallback(
    private val resultCallback: ((StartBean?) -> Unit)?
) : (Throwable) -> Unit {
    /**
     * 请求失败时的回调方法
     * 说明：
     * 1. 当灾害天气请求失败时，该方法会被调用。
     * 2. 如果设置了 resultCallback 回调函数，则会将 null 作为参数传递给该回调函数。
     */
    override fun invoke(throwable: Throwable) {
        // The throwable is dropped, so callers see a failure only as a null bean.
        resultCallback?.invoke(null)
    }
}
