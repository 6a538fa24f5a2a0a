package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @class RRAPicBody 上传图片数据体
 */
@Parcelize
class RRAPicBody : Parcelable {
    /**
     * These are not parcelled, so an unparcelled copy keeps x, y and name null.
     */
    var x: String? = null// 横坐标
    var y: String? = null// 纵坐标
    var name: String? = null// 图片名称
}
