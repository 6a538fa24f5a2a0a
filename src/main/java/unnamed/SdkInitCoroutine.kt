/*
 * Initializes one SDK entry through the manager. A success while hasInitCallback is false sets the
 * shared anySuccess flag and reports success on the main dispatcher. A success with
 * hasInitCallback true changes nothing. Exceptions are only logged, with an empty key when the
 * source is missing.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initSdk(
    manager: CoroutineInitManager,
    item: InitAdInfoData,
    anySuccess: Ref.BooleanRef
) {
    try {
        val success = manager.initSdkSync(item)
        if (success && !manager.hasInitCallback) {
            anySuccess.element = true
            withContext(Dispatchers.Main) {
                postInitCoroutine(manager)
            }
        }
    } catch (e: Exception) {
        val key = item.sdkSource?.code ?: ""
        AdUtils.logDebug("${manager.TAG} sdk init error key=$key: ${e.message}")
    }
}
