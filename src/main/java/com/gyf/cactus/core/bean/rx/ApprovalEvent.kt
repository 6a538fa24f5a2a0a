/*
 * Parcelable holder for three nullable values: isProcess, isCancel and authType.
 */
package com.gyf.cactus.core.bean.rx

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class ApprovalEvent : Parcelable {
    var isProcess: Boolean? = null
    var isCancel: Boolean? = null
    var authType: Int? = null
}
