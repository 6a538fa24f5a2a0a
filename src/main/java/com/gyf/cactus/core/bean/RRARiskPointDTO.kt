/*
 * Holds one risk point as a mutable record that links its big and small category, risk source and
 * location; every field is nullable and starts as null.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RRARiskPointDTO : Parcelable {
    var categoryBigId: Int? = null
    var categoryBigName: String? = null
    var categoryMinId: Int? = null
    var categoryMinName: String? = null
    var id: Int? = null
    var imgUrl: String? = null
    var key: Long? = null
    /**
     * Coordinates are strings here, unlike the Double pair in RRAWayPoint, so numeric use needs
     * parsing first.
     */
    var latitude: String? = null
    var longitude: String? = null
    var measure: String? = null
    var name: String? = null
    var potentialFallout: String? = null
    var riskPlace: String? = null
    var riskPoint: String? = null
    var sourceFlag: String? = null
    var sourceId: Int? = null
    var sourceName: String? = null
}
