/*
 * Holds one route's driving-event lists, the pointOssVo reference and duration and tiredness
 * timings, passed between Android components as a Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so the var fields are carried
 * too; the nullable lists default to null, not empty.
 */
@Parcelize
data class RouteDetailModel(
    val brakesList: List<RecordRoute>? = null,
    val rapidlyAccelerateList: List<RecordRoute>? = null,
    val quickTurnList: List<RecordRoute>? = null,
    val distractionList: List<RecordRoute>? = null,
    val overSpeedList: List<RecordRoute>? = null,
    val emergencyBrakeList: List<RecordRoute>? = null,
    val goodBrakeList: List<RecordRoute>? = null,
    val goodStartList: List<RecordRoute>? = null,
    val goodDriveList: List<RecordRoute>? = null,
    val pointOssVo: OssPoints? = null,
    val duration: Double = 0.0,
    val tiredTime: Double? = 0.0,
    val nightTiredTime: Double? = 0.0,
    val dailyTiredTime: Double? = 0.0,
    var triedTimeMap: TriedTimeConfig? = null,
    var dailyDurationList: List<Int>? = null,
) : Parcelable
