package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Dates are kept as raw strings and are never parsed here. Numeric fields stay null when absent.
 */
@Parcelize
class DriverAuthDetail : Parcelable {
    var applicantName //申请人姓名 (关联 User)
            : String? = null
    var approverResultList //审批结果列表
            : List<ApprovalBean>? = null
    var authPeriod //授权驾驶周期
            : String? = null
    var certificatePath //作业证照片存储路径
            : String? = null
    var createTime: String? = null
    var deptName //所属部门名称 (关联 User)
            : String? = null
    var drivingExperience //驾驶经验（年）
            : Int? = null
    var examScore //驾驶证考核分数
            : Int? = null
    var firstLicenseDate //初次领证日期
            : String? = null
    var gender //性别
            : String? = null
    var id: Int? = null
    /**
     * This flag is an Int, not a Boolean as in DriverApprovalDetails.
     */
    var isTrained //是否参加安全培训
            : Int? = null
    var joinDate //入职日期 (关联 User)
            : String? = null
    var lastTrainDate //最近安全培训日期
            : String? = null
    var licenseExpiry //驾驶证有效期
            : String? = null
    var licenseNumber: String? = null
    var licenseType //驾驶证类型 (实体字段)
            : String? = null
    /**
     * This nested object carries its own requestId, and nothing here checks that it matches this
     * one.
     */
    var peakDriverApprovalDetails: DriverApprovalDetails? = null
    var phone //手机号码 (关联 User)
            : String? = null
    var requestId //关联的 D 类审批请求 ID
            : Int? = null
    var visionProofPath //校验单/体检报告存储路径
            : String? = null

    override fun describeContents(): Int {
        return 0
    }
}
