package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// The property lives in the class body, so parceling keeps only the instance and it comes back with its default.
@Parcelize
class DailyTriedConfig : Parcelable {
  /**
   * A new instance holds empty text rather than null.
   */
  var dailyDuration: String? = ""
}
