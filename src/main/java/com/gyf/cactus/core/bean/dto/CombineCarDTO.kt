/*
 * Mutable, nullable holder that links approver ids and a request id to a single vehicle id.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CombineCarDTO : Parcelable {
    // 审批人列表
    var approverList: List<Int>? = null

    var requestId: Int? = null

    var vehicleId: Int? = null
}
