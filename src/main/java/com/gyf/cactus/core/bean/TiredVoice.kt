/*
 * Parcelable data class wrapping one required, non-null fatigue voice content string.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TiredVoice(
    val content: String
) : Parcelable {

}
