/*
 * Parcelable entry held in a BackupCourse record list, with nullable fields left null until set.
 */
package com.gyf.cactus.core.net.driving.bean.course

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BackupDetailCourse : Parcelable {
    var status: Int? = null
    /**
     * Unlike the other fields, this is never null, starting at 0.
     */
    var isUnlocked: Int = 0
    //courseId
    var id: Int? = null
    var expireTime: String? = null
    var courseName: String? = null
    var videoUrl: String? = null
    var imgUrl: String? = null
}
