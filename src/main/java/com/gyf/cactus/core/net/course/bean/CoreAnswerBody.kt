package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 答案
@Parcelize
class CoreAnswerBody(
    /**
     * A list, so one answer can carry several option ids.
     */
    var optionId: List<Int>? = null,
    var quId: Int? = null,
    var quSelectType: Int? = null,
    var sort: Int? = null
) : Parcelable
