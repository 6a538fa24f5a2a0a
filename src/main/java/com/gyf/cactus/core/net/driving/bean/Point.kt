package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param x 经度
 * @param y 纬度
 * @param speed 速度
 * @param altitude 高度
 * @param time 时间
 */

@Parcelize
data class Point(
    val x: Double = 0.0, val y: Double = 0.0,
    val speed: Float = 0.0f,
    val altitude: Double = 0.0,
    val time: Long = 0L,
):Parcelable
