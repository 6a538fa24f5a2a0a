/*
 * Parcelable wrapper around one mutable isSilence flag, set through the constructor.
 */
package com.gyf.cactus.core.bean.rx

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class SilenceBean(var isSilence: Boolean) : Parcelable {
}
