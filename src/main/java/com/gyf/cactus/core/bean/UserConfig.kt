/*
 * Holds a user's settings snapshot as one immutable value that can be passed between Android
 * components, since @Parcelize generates the Parcelable write and read code.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three nullable fields default to null, so callers may leave them out, while every other
 * field must be given when the config is built.
 */
@Parcelize
data class UserConfig(
    //天气推送开关
    val weatherPushOpen: Int,
    //天气预警提前配置 分钟
    val weatherEarlyOpen: Int,
    //课程提醒
    val classOpen: Int,
    //考试提醒
    val scoreOpen: Int,
    val everydayOpen: Int,
    //危险导航提醒
    val dangerousOpen: Int,
    //理赔任务的完成进度
    val feelingTask: Double,
    val finishUserTime: Long,
    val appVersion: String,
    val vipRewardTips: Int? = null,
    val isAutomatic: Int,
    val isInspectNear: Int,
    val journeySwitch: Int,
    val isAllowManualRecord: Int,
    val emergencySwitch: Int,
    val brakeSwitch: Int,
    val suddenSwitch: Int,
    val rapidSwitch: Int,
    val distractedSwitch: Int,
    val smoothDrivingVoiceMasterOpen: Int,
    val smoothParkingVoiceOpen: Int,
    val smoothStartingVoiceOpen: Int,
    val smoothDrivingVoice: Int,
    val bluetoothSwitch: Int? = null,
    val manualEndMinutes: Int? = null,
) : Parcelable
