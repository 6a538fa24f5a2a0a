/*
 * Parcelable holder of three nullable Ints that start at 3, 3 and 30 instead of null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AlgorithmBean: Parcelable {

    var gravityY: Int? = 3

    var gravityZ: Int? = 3

    var heading: Int? = 30

}
