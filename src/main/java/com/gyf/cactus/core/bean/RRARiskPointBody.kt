/*
 * Holds one risk point. Every field is nullable and starts as null, so any of them may be absent.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @class RRARiskPointBody 风险点数据类
 */
@Parcelize
class RRARiskPointBody : Parcelable {
    var id: Int? = null
    var assessId: Int? = null
    var segId: Int? = null
    var riskPoint: String? = null
    var effect: String? = null
    var sourceId: Int? = null
    var sourceName: String? = null
    /**
     * Minor and big category each come as an id plus a name, and nothing here keeps the two in
     * step.
     */
    var categoryMinId: Int? = null
    var categoryMinName: String? = null
    var categoryBigId: Int? = null
    var categoryBigName: String? = null
    var riskPlace: String? = null
    var probability: String? = null
    var name: String? = null
    var imgUrl: String? = null
}
