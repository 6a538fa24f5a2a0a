package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// After a 3 second wait, reports on the main thread if no init succeeded and no callback was delivered
suspend fun retryInit(anySuccess: Ref.BooleanRef, initManager: CoroutineInitManager) {
    delay(3000L)
    // Both flags are read after the delay, so a success or callback during the wait suppresses the
    // report.
    if (!anySuccess.element && !initManager.hasInitCallback) {
        withContext(Dispatchers.Main) {
            InitFailedCoroutine(initManager)
        }
    }

}
