/*
 * Parcelable holder pairing a creation date string with an image URL.
 */
package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CoreCourseLicenseRecord : Parcelable {
    var createDate: String? = null
    var imgUrl: String? = null
}
