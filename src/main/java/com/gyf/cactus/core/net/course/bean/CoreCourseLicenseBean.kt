/*
 * Page of CoreCourseLicenseRecord entries with nullable total and size counts.
 */
package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CoreCourseLicenseBean : Parcelable {
    var records: List<CoreCourseLicenseRecord>? = null
    var total: Int? = null
    var size: Int? = null
}
