package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.UploadBean

/** Background work extracted from [CactusViewModel.uploadJourneyInternal]. */
internal suspend fun serverJourneyId(
    model: CactusViewModel,
    uploadData: UploadBean,
    showAlreadyUploadedMessage: Boolean,
    localJourneyId: Long
): Int? = model.fetchServerJourneyId(uploadData, showAlreadyUploadedMessage, localJourneyId)
