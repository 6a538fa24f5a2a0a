/*
 * A parcelable push message that holds only its extra string, which is null until set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PushMessage : Parcelable {
        var extra: String? = null
}
