package unnamed

import com.teltalor.sdk.datasource.bean.PositionBody

/**
 * Requests the config of one ad position; the data is the encrypted PositionData.
 */
class PositionRequestLambda(
    private val serverConfig: AppInitStore,
    private val version: String,
    private val positionId: String,
    private val imei: String
) {

    suspend operator fun invoke(): Any {
        val response = serverConfig.mainServer.getPositionConfig(version, PositionBody(positionId, imei))
        return if (response.code == 200) SuccessResult(response.data) else Failure(Exception(response.message))
    }
}
