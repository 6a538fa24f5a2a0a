/*
 * Parcelable course event with a type code; its companion holds two named type values.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseEvent(
  var type: Int,
  var id: Int?,
  var suppId: Int? = null
) : Parcelable{
  companion object {
    const val COURSE_COMPLETE = 1
    const val COURSE_STUDYING = 2
  }
}
