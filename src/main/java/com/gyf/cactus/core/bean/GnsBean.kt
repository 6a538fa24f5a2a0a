/*
 * Bundles one AMapLocation fix with speed, time, heading and sensor value. It also carries lists
 * of accelerometer axes and of computed maxima, and moves the whole object through a Parcel with a
 * hand-written Parceler. The Parcel is read by position, so write and create must list the fields
 * in the same order. create rebuilds the location first because the constructor requires it. It
 * then fills the remaining fields inside apply.
 */
package com.gyf.cactus.core.bean

import android.os.Parcel
import android.os.Parcelable

import com.amap.api.location.AMapLocation

import java.util.LinkedList

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class GnsBean(var location: AMapLocation) : Parcelable
{
    var speed = 0f
    var time = 0L
    var dangerousTimes = ""

    /**
     * 使用以正北为参考的角度范围在0°到360°之间。例如，正北为0°，正东为90°，正南为180°，正西为270°。
     */
    var heading: Float = -1f

    /**
     * 低于此速度就会更新驾驶模式
     */
    var lowSpeedEndSpeedKmh: Float? = null

    var accelerometerXs: LinkedList<Float> = LinkedList()
    var accelerometerYs: LinkedList<Float> = LinkedList()
    var accelerometerZs: LinkedList<Float> = LinkedList()

    var calcDataMaxWs: LinkedList<Double> = LinkedList()

    var calcDataMaxAs: LinkedList<Double> = LinkedList()
    var calcDataMaxWxys: LinkedList<Double> = LinkedList()

    var sensorValue: Float = -1f

    companion object : Parceler<GnsBean> {
        override fun GnsBean.write(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(location, flags)
            parcel.writeFloat(speed)
            parcel.writeLong(time)
            parcel.writeString(dangerousTimes)
            parcel.writeFloat(heading)
            // writeValue is used because this Float is nullable: it stores a type tag, so null
            // comes back as null through readValue.
            parcel.writeValue(lowSpeedEndSpeedKmh)
            parcel.writeList(accelerometerXs)
            parcel.writeList(accelerometerYs)
            parcel.writeList(accelerometerZs)
            parcel.writeList(calcDataMaxWs)
            parcel.writeList(calcDataMaxAs)
            parcel.writeList(calcDataMaxWxys)
            parcel.writeFloat(sensorValue)
        }

        @Suppress("DEPRECATION")
        override fun create(parcel: Parcel): GnsBean =
            GnsBean(parcel.readParcelable(AMapLocation::class.java.classLoader)!!).apply {
                speed = parcel.readFloat()
                time = parcel.readLong()
                // readString can return null, so orEmpty keeps the non-null field valid by storing
                // "" in that case.
                dangerousTimes = parcel.readString().orEmpty()
                heading = parcel.readFloat()
                lowSpeedEndSpeedKmh = parcel.readValue(Float::class.java.classLoader) as Float?
                parcel.readList(accelerometerXs, Float::class.java.classLoader)
                parcel.readList(accelerometerYs, Float::class.java.classLoader)
                parcel.readList(accelerometerZs, Float::class.java.classLoader)
                parcel.readList(calcDataMaxWs, Double::class.java.classLoader)
                parcel.readList(calcDataMaxAs, Double::class.java.classLoader)
                parcel.readList(calcDataMaxWxys, Double::class.java.classLoader)
                sensorValue = parcel.readFloat()
            }
    }
}
