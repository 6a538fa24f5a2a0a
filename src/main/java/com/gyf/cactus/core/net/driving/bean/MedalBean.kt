package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's medals: the latest one, the list of earned ones and their count. */
@Parcelize
data class MedalBean(
    var recentAchieve: Achieve? = null,
    var userAchieveList: List<Achieve>? = null,
    var achieveCount: Int? = null,
) : Parcelable
