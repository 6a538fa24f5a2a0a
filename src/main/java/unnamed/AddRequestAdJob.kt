package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

class AddRequestAdJob(private val body: AddRequestAdBody) {
    /**
     * Uploads the request-ad data with version "v1"; the result is a SuccessResult or a Failure.
     */
    suspend fun execute(): Any {
        return CoroutineRunner.executeSafely {
            AdRequestUpload(AppInitStore.instanceLazy.value, "v1", body).invoke()
        }
    }
}
