/*
 * Parcelable holder for a nullable type code and a status flag that starts false.
 */
package com.gyf.cactus.core.bean.rx

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class RxApplicationEvent : Parcelable {
    var type: Int? = null
    var status:Boolean = false
}
