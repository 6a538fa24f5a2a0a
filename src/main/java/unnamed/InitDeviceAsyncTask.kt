/*
 * Runs InitDeviceTask in an async child of the given scope and suspends until it finishes; the
 * body is passed in a Ref holder.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InitDeviceAsyncTask(
    private val body: Ref.ObjectRef<InitDeviceBody>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.async { InitDeviceTask(body).invoke() }.await()
    }
}
