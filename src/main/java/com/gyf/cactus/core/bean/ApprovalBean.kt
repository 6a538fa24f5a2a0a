/*
 * Mutable Parcelable record for one approval entry, mixing String and Int fields; all twelve are
 * nullable and start null, so callers must handle missing values. ApprovalModel carries lists of
 * these as its records.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ApprovalBean: Parcelable {

    var approveStatus: String? = null

    var currentStatus: String? = null

    var approveReason: String? = null

    var requestId: Int? = null

    var createTime: String? = null

    var licensePlate: String? = null

    var vehicleType: Int? = null

    var nickName: String? = null

    var deptName: String? = null

    var authType: Int? = null

    var userId: Int? = null

    var applyType: String? = null

}
