/*
 * Pairs a circle's name with its member list; both start as null.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CircleBean : Parcelable {
    var circleName: String? = null

    var circleMembers: List<CircleMember>? = null

}
