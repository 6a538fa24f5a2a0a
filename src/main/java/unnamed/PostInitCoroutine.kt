/*
 * Reports initialization success to the manager; initSdk calls it on the main dispatcher.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

fun postInitCoroutine(manager: CoroutineInitManager) {
    manager.notifyInitSuccess()
}
