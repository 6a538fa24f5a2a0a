/*
 * Runs one SDK's initialization and only logs ordinary exceptions, so a single failing SDK does
 * not abort its caller.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlin.coroutines.cancellation.CancellationException

/**
 * 安全初始化其他SDK（包装单个SDK初始化）
 */
private suspend fun otherSdkInitSafeSuspend(manager: CoroutineInitManager, value: InitAdInfoData) {
    try {
        manager.initSdkSync(value)
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so it must be rethrown first or the catch
        // below would swallow cancellation.
        throw e
    } catch (e: Exception) {
        AdUtils.logDebug("${manager.TAG} initOtherSdksAsync error key=${value.sdkSource?.code}: ${e.message}")
    }
}
