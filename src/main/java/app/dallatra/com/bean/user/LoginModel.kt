/*
 * Carries two tokens, a user id and an optional invitCode as read-only values fixed at
 * construction.
 */
package app.dallatra.com.bean.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoginModel(val accessToken: String,
                      val refreshToken: String,
                      val userId: String,
                      val invitCode: String?) : Parcelable
