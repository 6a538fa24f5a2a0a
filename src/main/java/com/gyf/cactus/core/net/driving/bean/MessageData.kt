/*
 * Parcelable page of MessageBean records with the paging counters that came with it, for passing
 * between Android components.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageData(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<MessageBean>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) : Parcelable
