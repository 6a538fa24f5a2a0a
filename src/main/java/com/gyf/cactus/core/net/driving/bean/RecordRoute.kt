/*
 * Holds one recorded point of a journey, with position, speed, stop or drive timing, and accident
 * and appeal fields. It is Serializable rather than Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecordRoute : Serializable {
    //已处理
    var isDispose: Int? = null

    var journeyId: String? = null

    //点的角度
    var angle: String? = null

    //数据创建时间
    var createDate: String? = null

    //创建人
    var createUser: String? = null

    var createUserId: String? = null
    //经度
    var longitude: String? = null

    //纬度
    var latitude: String? = null
    /**
     * These update fields mirror the create fields above.
     */
    var updateUserId: String? = null
    var updateUser: String? = null

    //更新时间
    var updateDate: String? = null

    //gps速度
    var speed: Double? = null

    /**
     * Stays null when the source leaves it out.
     */
    @SerializedName("gravityValue")
    var gravityValue: Double? = null

    //每条数据的序号
    var id: Int? = null
    /**
     * Unlike most fields here, this is a non-null Int, so it reads 0 when never set.
     */
    var callTime = 0

    //是否申诉
    var isAppeal: Int? = null

    var oldPosition: Int? = null

    //上传数据的软件版本号
    var appVersion: String? = null

    //停车是 表示停车时长，行驶时表示行驶时长
    var speedTime: Int? = null

    //预估车速
    var limitSpeed: Double? = null

    //速度是停车还是行驶  1停车 3 行驶
    var speedType: Int? = null

    //停留所在的地址
    var address: String? = null

    //事故时间段开始时间
    var happenTime: String? = null

    //事故时间段结束时间
    var happenTimeEnd: String? = null

    //事故经度
    var lngEnd: String? = null

    //事故纬度
    var latEnd: String? = null

    //危险行为
    var dangerousBehavior: Int? = null

    //1疲劳2晚间
    var appealType: Int? = null

    //1异常
    var appealReason: Int? = null
    /**
     * Non-null with a default of false, so every new point starts unselected.
     */
    var isSelected // true是选中，false就是没选中
            = false
}
