/*
 * Parcelable privacy details: a link that starts null and a version that defaults to "v1".
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PrivacyBean : Parcelable {
        var privacyLink: String? = null
        var privacyVersion: String? = "v1"
}
