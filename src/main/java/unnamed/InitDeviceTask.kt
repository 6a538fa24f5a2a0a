/*
 * Builds a v1 device initialization request from the lazily created AppInitStore and the body held
 * in the Ref at call time, and runs it through CoroutineRunner.executeSafely.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

import kotlin.jvm.internal.Ref

class InitDeviceTask(
    private val body: Ref.ObjectRef<InitDeviceBody>
) {

    suspend operator fun invoke() =
        CoroutineRunner.executeSafely { InitDeviceRequest(AppInitStore.instanceLazy.value, "v1", body.element).invoke() }


}
