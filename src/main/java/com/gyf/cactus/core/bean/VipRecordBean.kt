/*
 * Holds one record's nullable text fields, marked parcelable for passing between Android
 * components.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VipRecordBean: Parcelable {

    var vipTime: String? = null

    var orderName: String? = null

    var payTime: String? = null

    var extraContext: String? = null

}
