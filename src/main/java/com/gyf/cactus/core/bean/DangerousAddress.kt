/*
 * Stores one recorded high-risk driving event (start and end coordinates, times, speed against the
 * limit, a behavior code, angle, call time and gravity value). It is an ObjectBox entity that Gson
 * can map from the listed JSON keys and that Android can parcel. Parceling goes through the
 * companion Parceler rather than generated code, so write and create must list the same fields in
 * the same order.
 */
package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class DangerousAddress : Parcelable {
  /**
   * assignable = true lets the code set the id itself instead of ObjectBox always choosing it on
   * put; an id of 0 still means a new object.
   */
  @Id(assignable = true) var id: Long = 0
  var journeyId: Long? = null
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

  companion object : Parceler<DangerousAddress> {
    override fun DangerousAddress.write(parcel: Parcel, flags: Int) {
      // id is non-null and written as a raw long. The other numbers go through writeValue, which
      // records a type tag so that null comes back as null.
      parcel.writeLong(id)
      parcel.writeValue(journeyId)
      parcel.writeValue(longitude)
      parcel.writeValue(latitude)
      parcel.writeString(address)
      parcel.writeString(happenTime)
      parcel.writeValue(speedType)
      parcel.writeValue(speedTime)
      parcel.writeValue(speed)
      parcel.writeValue(limitSpeed)
      parcel.writeValue(dangerousBehavior)
      parcel.writeString(happenTimeEnd)
      parcel.writeValue(lngEnd)
      parcel.writeValue(latEnd)
      parcel.writeValue(angle)
      parcel.writeValue(callTime)
      parcel.writeValue(gravityValue)
    }

    /**
     * Reads in the same order as write. Swapping two entries of the same type would silently
     * exchange their values, and a type mismatch would throw ClassCastException at the as casts.
     */
    override fun create(parcel: Parcel): DangerousAddress = DangerousAddress().apply {
      id = parcel.readLong()
      journeyId = parcel.readValue(Long::class.java.classLoader) as Long?
      longitude = parcel.readValue(Double::class.java.classLoader) as Double?
      latitude = parcel.readValue(Double::class.java.classLoader) as Double?
      address = parcel.readString()
      happenTime = parcel.readString()
      speedType = parcel.readValue(Int::class.java.classLoader) as Int?
      speedTime = parcel.readValue(Int::class.java.classLoader) as Int?
      speed = parcel.readValue(Float::class.java.classLoader) as Float?
      limitSpeed = parcel.readValue(Float::class.java.classLoader) as Float?
      dangerousBehavior = parcel.readValue(Int::class.java.classLoader) as Int?
      happenTimeEnd = parcel.readString()
      lngEnd = parcel.readValue(Double::class.java.classLoader) as Double?
      latEnd = parcel.readValue(Double::class.java.classLoader) as Double?
      angle = parcel.readValue(Float::class.java.classLoader) as Float?
      callTime = parcel.readValue(Long::class.java.classLoader) as Long?
      gravityValue = parcel.readValue(Float::class.java.classLoader) as Float?
    }
  }
}
