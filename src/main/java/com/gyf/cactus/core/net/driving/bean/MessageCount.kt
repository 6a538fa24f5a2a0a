package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Unread message counts, in total and per kind. */
@Parcelize
data class MessageCount(
    var unreadMsgCount: Int? = null,
    var scoreCount: Int? = null,
    var weatherCount: Int? = null,
    var noticeCount: Int? = null,
    var systemMsgCount: Int? = null,
) : Parcelable
