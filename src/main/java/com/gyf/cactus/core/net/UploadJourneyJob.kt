/*
 * Joins every given persistence job, then uploads one journey through the view model and routes
 * the result. A failure stamps the current time for the journey's .txt file in recovery state and
 * passes the code to the retry callback. A skip goes to the skip callback, and any other result
 * ends here.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.JourneyResult
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean
import java.io.File
import kotlinx.coroutines.Job

/** Background work extracted from [CactusViewModel.uploadJourney]. */
internal suspend fun uploadJourneyJob(
    persistenceJobs: List<Job>,
    model: CactusViewModel,
    fileName: String,
    snapshotData: UploadBean,
    isSync: Boolean,
    retryCount: Int,
    localJourneyId: Long,
    successCallback: () -> Unit,
    tripSnapshot: String,
    showAlreadyUploadedMessage: Boolean,
    ownerUserId: Int,
    retryCallback: ((Int?) -> Unit)?,
    skipCallback: ((JourneyResult.Skipped) -> Unit)?
) {
    // Wait for the pending persistence jobs before uploading.
    persistenceJobs.forEach { it.join() }
    // successCallback is only handed to the model call; it is never invoked in this function.
    when (val result = model.uploadJourneyWithResult(
        fileName = fileName,
        uploadData = snapshotData,
        isSync = isSync,
        retryCount = retryCount,
        localJourneyId = localJourneyId,
        successCallback = successCallback,
        tripSnapshot = tripSnapshot,
        showAlreadyUploadedMessage = showAlreadyUploadedMessage,
        ownerUserId = ownerUserId
    )) {
        is JourneyResult.Failure -> {
            // Record the failure time; a storage error is only logged and
            // does not prevent the retry callback.
            Cactus.instance.mContext?.let { context ->
                try {
                    // The file is filesDir plus fileName with .txt added, so "trip1" gives
                    // "trip1.txt"; this step is skipped when mContext is null, but the retry
                    // callback still runs.
                    UploadRecoveryState.markFailed(
                        File(context.filesDir, fileName + ".txt"),
                        System.currentTimeMillis()
                    )
                } catch (t: Throwable) {
                    XLog.e("Cannot persist retry time: ${t.message}")
                }
            }
            // With a null callback, the failure ends silently.
            retryCallback?.invoke(result.code)
        }
        is JourneyResult.Skipped -> skipCallback?.invoke(result)
        else -> Unit
    }
}
