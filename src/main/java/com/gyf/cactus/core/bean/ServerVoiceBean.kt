/*
 * Parcelable data holder pairing a broadcast URL, number and remark with an optional broadcast
 * configuration.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServerVoiceBean(
    var broadcastUrl: String? = null,
    var number: String? = null,
    var remark: String? = null,
    var broadcastConfigVo: BroadcastConfig? = null
) : Parcelable
