/*
 * Holds a driver authorization application as mutable fields that are all nullable and start as
 * null, with dates kept as strings and company and department given as integer ids.
 */
package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.parcelize.Parcelize

@Parcelize
class DriverAuthDTO() : Parcelable {
    /** 申请人姓名 */
    var applicantName: String? = null

    /** 驾驶证类型 */
    var licenseType: String? = null

    /** 驾驶证有效期 */
    var licenseExpiry: String? = null

    /** 初领驾驶证时间 */
    var firstLicenseDate: String? = null

    /** 联系方式 */
    var phone: String? = null

    /** 所属公司 */
    var companyId: Int? = null

    /** 所属部门 */
    var deptId: Int? = null

    /** 入职时间 */
    var joinDate: String? = null

    /** 驾龄（年） */
    var drivingExperience: Int? = null

    /** 驾驶证编号 */
    var licenseNumber: String? = null

    /** 最后一次安全培训时间 */
    var lastTrainDate: String? = null

    /** 是否接受过安全培训 */
    var isTrained: Int? = null

    /** 考试成绩 */
    var examScore: Int? = null

    /** 性别 */
    var gender: String? = null

    var authPeriod: String? = null

    /**
     * Holds bare integer ids, while userList carries full UserInfoData objects; null means not set
     * and differs from an empty list.
     */
    var approverList: List<Int>? = null

    var userList: List<UserInfoData>? = null

    /**
     * File locations are kept as plain strings, like the date fields.
     */
    var visionProofPath:String? = null

    var certificatePath:String? = null
}
