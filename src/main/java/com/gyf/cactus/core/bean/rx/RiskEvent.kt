/*
 * Declares an empty Parcelable class with no data, so only its type carries meaning.
 */
package com.gyf.cactus.core.bean.rx

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class RiskEvent : Parcelable {
}
