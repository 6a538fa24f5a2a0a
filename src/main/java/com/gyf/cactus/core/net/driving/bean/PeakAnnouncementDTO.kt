package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 顶峰信息实体 */

@Parcelize
data class PeakAnnouncementDTO(
    val page: Int? = null,
    val pageSize: Int? = null,
    val id: Long? = null,
    val title: String? = null,
    val content: String? = null,
    val displayType: Int? = null,
    val endTime: String? = null,
    val status: Int? = null,
    val del: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
):Parcelable
