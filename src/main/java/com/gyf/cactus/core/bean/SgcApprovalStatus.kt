/*
 * Parcelable approval-status entry holding a status code, display text and selection flag.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

// 审批状态
@Parcelize
class SgcApprovalStatus : Parcelable {
    var status: String? = null
    var text: String? = null
    var isChecked = false//true 选中状态


}
