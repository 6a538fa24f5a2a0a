/*
 * Uploads an ad request report through rpServer; code 200 yields SuccessResult with the data, and
 * any other code yields Failure with the response message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

class AdRequestUpload(
    private val serverConfig: AppInitStore,
    private val version: String,
    private val body: AddRequestAdBody
) {

    suspend operator fun invoke(): Any {

        val response = serverConfig.rpServer.addRequestAdData(version, body)
        return if (response.code == 200) SuccessResult(response.data) else Failure(Exception(response.message))
    }
}
