package com.gyf.cactus.core.net

import android.content.Context
import java.io.File

/** Background work extracted from [CactusViewModel.uploadJourneyInternal]. */
internal suspend fun wayUrl(
    model: CactusViewModel,
    context: Context,
    ossFileName: String,
    file: File
): String? = model.resolveWayUrl(context, ossFileName, file, model.services)
