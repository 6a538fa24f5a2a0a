package com.gyf.cactus.core.net

import java.io.File

/** Background lookup extracted from [CactusViewModel.uploadJourneyInternal]. */
internal suspend fun cachedWayUrl(file: File, ossFileName: String): String? =
    UploadRecoveryState.uploadedUrl(file, ossFileName)
