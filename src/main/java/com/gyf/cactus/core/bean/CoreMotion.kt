package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// Properties live in the class body, so parceling keeps only the instance and they come back with their defaults.
@Parcelize
class CoreMotion : Parcelable {
  /**
   * Every threshold starts non-null, but callers may set any of them to null.
   */
  var gyroscopeZ: Double? = 0.05
  var gyroscopeXY: Double? = 0.1
  var time: Int? = 2000
  var still: Double? = 0.003
}
