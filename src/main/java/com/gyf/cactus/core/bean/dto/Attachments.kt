/*
 * Mutable, nullable holder pairing a file type code with a URL.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Attachments : Parcelable {
    var fileType: Int? = null
    var url: String? = null
}
