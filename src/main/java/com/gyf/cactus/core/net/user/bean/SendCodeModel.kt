/*
 * Holds accountCode/accountMessage and codeCode/codeMessage pairs as an immutable Parcelable
 * value.
 */
package com.gyf.cactus.core.net.user.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendCodeModel(
    val accountCode: Int,
    val accountMessage: String,
    val codeCode: Int,
    val codeMessage: String
) : Parcelable
