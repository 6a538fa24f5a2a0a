/*
 * Immutable Parcelable page of DriverAuthDetail records plus paging counters; records defaults to
 * null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverModel(
    val current:Int,
    val pages:Int,
    val records:List<DriverAuthDetail>? = null,//工商认证
    val size:Int,
    val total:Int
): Parcelable
