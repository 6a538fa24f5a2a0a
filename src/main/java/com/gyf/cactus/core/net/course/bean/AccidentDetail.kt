/*
 * Parcelable page of accident videos with a nullable total count.
 */
package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentDetail(
    var records: List<AccidentVideo>? = null,
    var total: Int? = null
) : Parcelable
