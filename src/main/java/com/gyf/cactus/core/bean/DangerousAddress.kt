package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parcelize

// Properties live in the class body, so parceling keeps only the instance and they come back unset.
@Parcelize
@Entity
class DangerousAddress : Parcelable {
  /**
   * With assignable = true, ObjectBox keeps a nonzero id set here on put. An id of 0 still gets a
   * new id assigned.
   */
  @Id(assignable = true) var id: Long = 0
  var journeyId: Long? = null
  /**
   * The JSON keys are pinned, so renaming a Kotlin property leaves Gson's mapping unchanged.
   */
  @SerializedName("longitude") // 经度
  var longitude: Double? = null
  @SerializedName("latitude") // 纬度
  var latitude: Double? = null
  @SerializedName("address") // 地址和描述性信息
  var address: String? = null
  @SerializedName("happenTime") // 起始时间
  var happenTime: String? = null
  @SerializedName("speedType")
  var speedType: Int? = null
  @SerializedName("speedTime")
  var speedTime: Int? = null
  @SerializedName("speed")
  var speed: Float? = null
  @SerializedName("limitSpeed") // 限制车速
  var limitSpeed: Float? = null
  @SerializedName("dangerousBehavior") // 高危驾驶行为
  var dangerousBehavior: Int? = null
  @SerializedName("happenTimeEnd") // 結束時間
  var happenTimeEnd: String? = null
  @SerializedName("lngEnd")
  var lngEnd: Double? = null
  @SerializedName("latEnd")
  var latEnd: Double? = null
  @SerializedName("angle")
  var angle: Float? = null
  @SerializedName("callTime")
  var callTime: Long? = null
  @SerializedName("gravityValue")
  var gravityValue: Float? = null
}
