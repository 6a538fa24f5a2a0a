/*
 * Logs that all SDKs failed to initialize and reports failure to the manager.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

fun initFailed(manager: CoroutineInitManager) {
    AdUtils.logDebug("${manager.TAG} 所有SDK 初始化失败")
    manager.notifyInitFail("SDK初始化失败")
}
