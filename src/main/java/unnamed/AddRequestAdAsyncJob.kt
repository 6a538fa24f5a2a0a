/*
 * Runs an AddRequestAdJob in a child async of the given scope and suspends until it finishes,
 * discarding the result.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AddRequestAdAsyncJob(private val body: AddRequestAdBody) {
    suspend fun execute(scope: CoroutineScope) {
        scope.async {AddRequestAdJob(body).execute()}
            .await()
    }
}
