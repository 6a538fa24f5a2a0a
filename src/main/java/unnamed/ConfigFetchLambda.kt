/*
 * Asks the main server for this appId's init config; code 200 yields SuccessResult with the data,
 * any other code Failure with the message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InItBody

internal class ConfigFetchLambda(
    private val appId: Long
) {
    suspend operator fun invoke() = CoroutineRunner.executeSafely {
        val response = AppInitStore.instanceLazy.value.mainServer.initConfig("v1", InItBody(appId))
        if (response.code == 200) SuccessResult(response.data) else Failure(Exception(response.message))
    }
}
