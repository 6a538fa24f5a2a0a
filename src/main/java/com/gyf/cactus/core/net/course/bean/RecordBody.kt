/*
 * Carries three nullable integers, `search`, `page` and `pageSize`, each null until assigned.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class RecordBody: Parcelable {

    var search: Int? = null

    var page: Int? = null

    var pageSize: Int? = null

}
