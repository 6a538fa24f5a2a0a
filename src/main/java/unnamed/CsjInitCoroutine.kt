/*
 * Initializes the CSJ SDK on the IO dispatcher and reports the outcome through the manager.
 * Success is reported before the other SDKs start, and they run in a child coroutine in the
 * receiver scope, so this function does not wait for them. Errors raised there escape this try
 * block.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initCsj(manager: CoroutineInitManager) {
    try {
        val csjResult = withContext(Dispatchers.IO) {
            manager.csjInitSuspend()
        }
        AdUtils.logDebug("${manager.TAG} csjResult=$csjResult")

        if (csjResult) {
            manager.notifyInitSuccess()
            // 其他SDK直接派发——使用当前协程作用域
            launch(Dispatchers.IO) {
                manager.otherSdksInitSuspend()
            }
        } else {
            manager.notifyInitFail("初始化失败")
        }
    } catch (e: Throwable) {
        AdUtils.logDebug("${manager.TAG} initWithCsj error: ${e.message}")
        manager.notifyInitFail("初始化异常: ${e.message}")
    }
}
