/*
 * Immutable Parcelable data class holding a list of ApprovalBean records with four Int counters,
 * all required and non-null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApprovalModel(

    val current: Int,

    val pages: Int,

    val records: List<ApprovalBean>,

    val size: Int,

    val total: Int
): Parcelable
