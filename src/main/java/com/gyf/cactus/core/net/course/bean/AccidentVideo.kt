/*
 * Parcelable accident video with image and video URLs, pixel size and status; every field defaults
 * to null.
 */
package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentVideo(
    var height: Int? = null,
    var id: Int? = null,
    var imgUrl: String? = null,
    var name: String? = null,
    var status: Int? = null,
    var videoUrl: String? = null,
    var width: Int? = null
) : Parcelable
