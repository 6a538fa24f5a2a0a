/*
 * Delegates initialization of the remaining SDKs to the manager's initOtherSdksAsync.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

private suspend fun otherSdksInitSuspend(manager: CoroutineInitManager) {
    manager.initOtherSdksAsync()
}
