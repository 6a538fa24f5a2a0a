/*
 * Records the checklist answers of one driver approval as ten nullable Boolean flags plus the
 * request id, so each item can be true, false or null when not set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class DriverApprovalDetails : Parcelable {
    var accidentReport //是否已完成事故自查报告并提交
            : Boolean? = null
    var disciplineMeasures //是否签署《违停及纪律措施确认函》
            : Boolean? = null
    var driverLicenseCopy //是否提供驾驶证原件的正反面高清扫描或照片
            : Boolean? = null
    var goldenRules //是否已学习关键安全规则
            : Boolean? = null
    var insuranceCopy //是否提供车辆保险单据（交强险及商业险）
            : Boolean? = null
    var physicalConditionQualified //当日身体状况是否适合驾驶车辆
            : Boolean? = null
    var policyAcknowledged //是否已仔细阅读并确认使用承诺
            : Boolean? = null
    var requestId //关联的 D 类审批请求 ID
            : Int? = null
    var validDriverLicense //是否持有本辖区机动车驾驶证
            : Boolean? = null
    var vehicleCompliance //车辆是否技术检验合格、无未处理违章
            : Boolean? = null
    var vehicleLicenseCopy //是否提供车辆行驶证/牌证原件的正反面高清扫描或照片
            : Boolean? = null

    /**
     * Returns 0, telling Parcel that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
