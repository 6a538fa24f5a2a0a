package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MarkerInfo : Parcelable {
    var anchorIndex: Int? = 0
    var createDate: String? = null
    var id: Long? = null
    var imageUrl: String? = null
    var info: RecordRoute? = null
    var latitude: String? = null
    var localRes: Int = 0
    var longitude: String? = null
    var name: String? = null
    var networkStatus: String? = null
    var networkType: String? = null
    var phoneModel: String? = null
    var sourceUrl: String? = null
    var speed: Double? = null
    var type: Int? = 1
    var onlineStatus: Int? = 0
}
