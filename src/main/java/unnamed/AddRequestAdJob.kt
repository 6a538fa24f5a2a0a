package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

class AddRequestAdJob(private val body: AddRequestAdBody) {
    /**
     * Uploads the request-ad data with version "v1"; the result is nullable, so callers must
     * handle null.
     */
    suspend fun execute(): BaseResponse? {
        return CoroutineRunner.executeSafely(
            AdRequestUpload(ServerConfig.instanceLazy.value, "v1", body)
        )
    }
}
