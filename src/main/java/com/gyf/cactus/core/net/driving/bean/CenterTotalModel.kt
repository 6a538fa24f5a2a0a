/*
 * Parcelable summary for a driver: score figures, membership state, the top-ranked driver, today's
 * work hours and a medal, all nullable and defaulting to null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.gyf.cactus.core.bean.WorkHour
import kotlinx.parcelize.Parcelize

/**
 * As a data class with defaults on every property, it can be built with no arguments.
 */
@Parcelize
data class CenterTotalModel(
    val exceededPercentage: Double? = null,// 超越司机百分比
    val score: Double? = null,// 记分
    var isUnlocked: Int? = null,// 是否有会员
    var expireTime: String? = null,// 会员到期时间
    val isOk: Boolean? = null,// 是否达到安全标准
    val isAutomatic: Int? = null,// 是否自动提现
    var peakDriver: RankingBean? = null,//巅峰司机
    var workingHourList: MutableList<WorkHour>? = null,//今日工时
    var userAchieve: MedalBean? = null,//奖章
) : Parcelable
