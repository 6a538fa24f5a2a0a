package com.gyf.cactus.core.bean.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 还车
 */
@Parcelize
class VehicleReturnDTO() : Parcelable {
    /**
     * 用车信息
     */
    var vehicleUsage: VehicleUsage? = null

    /**
     * 还车时间
     */
    var returnTime: String? = null

    /**
     * 还车里程
     */
    var returnMileage: Double? = null

    /**
     * 还车照片
     */
    var returnMileagePhoto: String? = null

    /**
     * 还车备注
     */
    var returnMark: String? = null
}
