package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.amap.api.location.AMapLocation

import java.util.LinkedList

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

    // One list per axis; LinkedList makes adding or removing at either end constant time.
    var accelerometerXs: LinkedList<Float> = LinkedList()
    var accelerometerYs: LinkedList<Float> = LinkedList()
    var accelerometerZs: LinkedList<Float> = LinkedList()

    var calcDataMaxWs: LinkedList<Double> = LinkedList()

    var calcDataMaxAs: LinkedList<Double> = LinkedList()
    var calcDataMaxWxys: LinkedList<Double> = LinkedList()

    // Starts at -1 until a reading is assigned, like heading.
    var sensorValue: Float = -1f
}
