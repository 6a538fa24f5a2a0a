/*
 * Forwards to the manager's initCsjSync and returns its result unchanged.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

private suspend fun csjInitSuspend(manager: CoroutineInitManager) = manager.initCsjSync()
