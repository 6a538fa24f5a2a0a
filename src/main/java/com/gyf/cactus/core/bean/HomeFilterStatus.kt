/*
 * Filter option with nullable status and text, unchecked by default.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class HomeFilterStatus(
    var status: String? = null,
    var text: String? = null,
    var isChecked: Boolean = false
) : Parcelable
