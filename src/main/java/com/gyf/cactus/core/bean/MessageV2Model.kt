/*
 * An immutable, parcelable page of message records, with its current page, page count, page size,
 * total and two Boolean flags.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.gyf.cactus.core.net.driving.bean.MessageBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageV2Model(
 val current: Int,
 val hitCount: Boolean,
 val pages: Int,
 val records: List<MessageBean>,
 val searchCount: Boolean,
 val size: Int,
 val total: Int
) : Parcelable
