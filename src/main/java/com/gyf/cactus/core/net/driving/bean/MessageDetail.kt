/*
 * Parcelable holder for one journey's distance, time, duration, review, warning and suggestion
 * text, all optional strings.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every property is a var defaulting to null, so callers may fill fields one by one.
 */
@Parcelize
data class MessageDetail(
    /**
     * 行程距离
     */
    var journeyDistance: String? = null,
    /**
     * 行程时间
     */
    var journeyTime: String? = null,
    /**
     * 行程耗时
     */
    var journeyDuration: String? = null,
    /**
     * 行程点评
     */
    var journeyReviews: String? = null,
    /**
     * 行程预警
     */
    var weatherWarning: String? = null,
    var drivingSuggest: String? = null,
) : Parcelable
