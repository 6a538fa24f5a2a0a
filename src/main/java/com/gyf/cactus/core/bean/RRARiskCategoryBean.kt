/*
 * Holds one risk-point category record. Every field is nullable except isEdit, a flag that starts
 * false.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @class RRARiskCategoryBean 风险点类别数据类
 */
@Parcelize
class RRARiskCategoryBean : Parcelable {
    var id: Int? = null
    var name: String? = null
    var parentId: Int? = null
    var level: String? = null
    var isCustom: Int? = null
    var isEdit: Boolean = false
}
