/*
 * Parcelable text tag whose mutable selection flag starts unselected.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NormalTag(var tag: String, var isSelected: Boolean = false) : Parcelable
