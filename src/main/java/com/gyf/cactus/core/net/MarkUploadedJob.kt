/*
 * Stores the uploaded way URL for a file and OSS name through UploadRecoveryState.markUploaded.
 */
package com.gyf.cactus.core.net

import java.io.File

/** Background write extracted from [CactusViewModel.uploadJourneyInternal]. */
internal suspend fun markUploadedJob(file: File, ossFileName: String, wayUrl: String) {
    UploadRecoveryState.markUploaded(file, ossFileName, wayUrl)
}
