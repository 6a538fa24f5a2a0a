package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One journey as the lists return it. totalDistance and distance are metres, duration seconds.
 * isLook 0 means unread (look is the same field); isUnlocked 1 means the server unlocked the detail.
 */
@Parcelize
data class Records(
    var id: Int? = null,
    var userId: Int? = null,
    var type: Int? = null,
    var vehicleId: Int? = null,
    var score: Double = 0.0,
    var detailNumber: Int = 0,
    var goodDetailNumber: Int = 0,
    var totalDistance: Double = 0.0,
    var distance: Double = 0.0,
    var duration: Long = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    var startingPoint: String? = null,
    var endPoint: String? = null,
    var isDeal: Int? = null,
    var isLook: Int? = null,
    var isUnlocked: Int? = null,
    var appVersion: String? = null,
    var createDate: String? = null,
    var wayUrl: String? = null,
) : Parcelable {
    var look: Int?
        @JvmName("lookValue") get() = isLook
        @JvmName("lookValue") set(value) { isLook = value }

    @JvmName("unlockedValue") fun setUnlocked(value: Int?) { isUnlocked = value }
}
