/*
 * Holds the parameters of an approval decision in a Parcelable class whose properties are mutable,
 * nullable and start as null.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import com.gyf.cactus.core.bean.DriverApprovalDetails
import com.gyf.cactus.core.bean.RRARiskPointDTO
import kotlinx.parcelize.Parcelize

/**
 * 审批参数 DTO
 */
@Parcelize
class ApprovalDTO : Parcelable {
    // true 通过，false 拒绝
    var isApprove: Boolean? = null

    // 检查详情
    var peakDriverApprovalDetails: DriverApprovalDetails? = null
    var reason: String? = null
    var requestId: Int? = null
    /**
     * A null list and an empty list stay distinct, because no default is set here.
     */
    var riskPoints: List<RRARiskPointDTO>? = null
}
