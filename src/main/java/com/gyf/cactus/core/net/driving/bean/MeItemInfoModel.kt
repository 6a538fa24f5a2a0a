package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The platform config group getByGroupName returns. */
@Parcelize
data class MeItemInfoModel(
    var name: String? = null,
    var items: List<PlatFormItemBean>? = null,
) : Parcelable
