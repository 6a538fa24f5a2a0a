/*
 * Carries a driving mode's code, name and description, all nullable and null until assigned.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserDriverMode: Parcelable {
    //驾驶模式 1常规模式 0宽松模式
    var mode: Int? = null
    //驾驶模式名
    var modeName: String? = null
    //驾驶模式描述
    var modeDesc: String? = null
}
