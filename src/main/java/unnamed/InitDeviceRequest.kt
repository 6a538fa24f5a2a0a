/*
 * Sends the device initialization body through rpServer; code 200 yields SuccessResult with the
 * data, and any other code yields Failure carrying the response message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

class InitDeviceRequest(
    private val serverConfig: AppInitStore,
    private val version: String,
    private val body: InitDeviceBody
) {

    suspend operator fun invoke(): Any {

        val response = serverConfig.rpServer.addInitDeviceData(version, body)
        return if (response.code == 200) SuccessResult(response.data) else Failure(Exception(response.message))
    }
}
