/*
 * Groups a list of platform items under one name; both fields stay null until set.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PlatFormBean : Parcelable {
    var name: String? = null
    var items: List<PlatFormItemBean>? = null
}
