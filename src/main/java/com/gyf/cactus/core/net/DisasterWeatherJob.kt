package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.StartBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Package：com.gyf.cactus.core.net
 * @ClassName：DisasterWeatherJob
 * @Description：灾害天气请求任务，负责异步执行灾害天气数据的请求。
 *               该类通过协程调度器切换到 IO 线程来执行网络请求。
 */
class DisasterWeatherJob(
    private val model: CactusViewModel,
    private val param: Map<String, Any?>
) {
    /**
     * 执行灾害天气请求
     * @return StartBean 请求结果的数据封装
     * 说明：
     * 1. 使用协程在 IO 调度器中异步执行灾害天气请求。
     * 2. 请求的具体实现由 DisasterWeatherRequest 类完成。
     */
    internal suspend fun run(): StartBean {
        // Runs the request on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            DisasterWeatherRequest(model, param).run()
        }
    }
}
