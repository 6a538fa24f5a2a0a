/*
 * Mutable Parcelable holder of three Ints and a String, all non-null with defaults.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ApproveConfig: Parcelable {

    var companyId: Int = 0

    var companyName: String = ""

    var deptId: Int = 0

    var journeyApprove: Int = 0

}
