/*
 * Parcelable named group with id and name, holding its accident videos.
 */
package com.gyf.cactus.core.net.course.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentHome(
    var id: Int? = null,
    var name: String? = null,

    var videoDTOS: List<AccidentVideo>? = null
) : Parcelable
