/*
 * Holds an access token, refresh token and user id as an immutable Parcelable.
 */
package com.gyf.cactus.core.net.user.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginModel(
    val accessToken: String,
    val refreshToken: String,
    val userId: Int
) : Parcelable
