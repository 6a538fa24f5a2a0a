/*
 * Pairs a resRaw string with a Boolean status, parcelable.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceBean(
    var resRaw: String,
    var status: Boolean
) : Parcelable
