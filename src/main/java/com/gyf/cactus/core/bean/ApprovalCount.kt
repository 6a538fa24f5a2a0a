/*
 * Parcelable pair of nullable Int counts, both null until assigned.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class ApprovalCount: Parcelable {

    var pendingApprovalsCount: Int? = null

    var myApprovalsCount: Int? = null

}
