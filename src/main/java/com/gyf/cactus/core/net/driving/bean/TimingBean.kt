/*
 * Describes one weekday entry with enable, status and added flags and an optional week number.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

    @Parcelize
    class TimingBean() : Parcelable {
        var week: String? = null
        /**
         * enable starts true, while status and isAdded start false.
         */
        var enable: Boolean = true;var status: Boolean = false;var isAdded: Boolean=false;var numWeek:Int?=null
    }
