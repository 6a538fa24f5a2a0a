/*
 * Adapts a nullable result callback into a function value that forwards the StartBean unchanged,
 * null included; with no callback set, invoking it does nothing.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean

/**
 * @Package：com.gyf.cactus.core.net
 * @ClassName：DisasterWeatherSuccessCallback
 * @Description：灾害天气请求成功后的回调类。
 *               当灾害天气请求成功时，会将结果传递给指定的回调函数，以便进行后续处理。
 */
class DisasterWeatherSuccessCallback(
    private val resultCallback: ((StartBean?) -> Unit)?
) : (StartBean?) -> Unit {
    /**
     * 请求成功时的回调方法
     * 说明：
     * 1. 当灾害天气请求成功时，该方法会被调用。
     * 2. 如果设置了 resultCallback 回调函数，则会将请求结果传递给该回调函数。
     */
    override fun invoke(startBean: StartBean?) {
        resultCallback?.invoke(startBean)
    }
}
