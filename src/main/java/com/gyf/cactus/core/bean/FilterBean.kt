/*
 * Immutable Parcelable wrapper carrying one non-null filter text string.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterBean(val content: String) : Parcelable
