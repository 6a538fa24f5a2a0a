package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One user message. msgType 1 journey review, 2 weather warning, 4 announcement, others system;
 * typePush is the type a push carries. readType 0 is unread.
 */
@Parcelize
data class MessageBean(
    var id: Int? = null,
    var userId: Int? = null,
    var msgType: Int? = null,
    var typePush: Int? = null,
    var titles: String? = null,
    var contents: String? = null,
    var readType: Int? = null,
    var achieveUrl: String? = null,
    var createDate: String? = null,
    var updateDate: String? = null,
) : Parcelable
