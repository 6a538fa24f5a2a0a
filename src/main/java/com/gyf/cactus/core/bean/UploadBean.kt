/*
 * Parcelable trip record for upload; each annotated field uses a Gson SerializedName key identical
 * to its property name. Distances are nullable doubles, while times and coordinates are strings.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UploadBean : Parcelable {

    @SerializedName("distance")
    var distance: Double? = null//总里程

    /**
     * Starts empty rather than null.
     */
    @SerializedName("detailDaoList")
    var detailDaoList: List<DangerousAddress> = mutableListOf()//偏离危险地区

    @SerializedName("startTime")
    var startTime: String? = null//开始时间时间戳

    @SerializedName("endLocation")
    var endLocation: String? = null//结束经纬度

    @SerializedName("startingPoint")
    var startingPoint: String? = null//开始地址

    @SerializedName("startingLocation")
    var startingLocation: String? = null//开始经纬度

    @SerializedName("endPoint")
    var endPoint: String? = null//结束地址

    @SerializedName("endTime")
    var endTime: String? = null//结束时间时间戳

    /**
     * Defaults to 0, which is none of the listed end codes.
     */
    @SerializedName("overType")
    var overType = 0//运行结束（行程结束）1、实时速度 ,3、文件速度,20、未知原因

    @SerializedName("startType")
    var startType = 0//启动结束1、实时速度 2文件速度3开关机

    @SerializedName("totalDistance")
    var totalDistance: Double? = null

    /**
     * Unannotated, so Gson keys it by the field name.
     */
    var appVersion: String? = null

    @SerializedName("wayUrl")
    var wayUrl: String? = null


}
