package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Properties live in the class body, so only the instance itself is parcelled, not its values.
 */
@Parcelize
class RRAPicBean : Parcelable {
    /**
     * A copy read back from a Parcel has all five fields null.
     */
    var url: String? = null// 图片链接
    var x: String? = null// 横坐标
    var y: String? = null// 纵坐标
    var name: String? = null// 图片名称
    var address: String? = null// 图片地址
}
