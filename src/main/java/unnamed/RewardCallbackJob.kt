/*
 * Runs a RewardCallbackCoroutine for the body in a child async of the given scope and waits for it
 * to end, ignoring its result.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RewardCallbackJob(
    private val body: RewardCallbackBody
) {

    suspend fun execute(scope: CoroutineScope) {
        val request = scope.async { RewardCallbackCoroutine(body).execute() }
        request.await()
    }

}
