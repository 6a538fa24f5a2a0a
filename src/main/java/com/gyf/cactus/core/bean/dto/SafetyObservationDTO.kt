package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 安全观察单
 */
@Parcelize
class SafetyObservationDTO() : Parcelable {
    /** 观察人id */
    var userId: Int? = null

    /** 观察日期 */
    var observationDate: String? = null

    /** 观察人部门 */
    var department: String? = null

    /** 被观察人部门 */
    var deptId: Int? = null

    /** 被观察人 */
    var observedPerson: String? = null

    /** 照片 */
    var imgUrl: String? = null

    /** 观察具体描述 */
    var description: String? = null

    /** 安全观察问题及回答 */
    var answers: List<SafetyObservation>? = null
}
