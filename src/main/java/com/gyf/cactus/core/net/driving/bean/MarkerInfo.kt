/*
 * Parcelable map marker model with string coordinates, image and local resource references, device
 * network details, speed and a nested RecordRoute. Four properties rename their generated setters
 * via JvmName so the explicit set functions can keep the plain setter names without a JVM
 * signature clash.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MarkerInfo : Parcelable {
    var anchorIndex: Int? = 0
    var createDate: String? = null
    var id: Long? = null
    var imageUrl: String? = null
    @set:JvmName("setInfoValue")
    var info: RecordRoute? = null
    @set:JvmName("setLatitudeValue")
    var latitude: String? = null
    @set:JvmName("setLocalResValue")
    var localRes: Int = 0
    @set:JvmName("setLongitudeValue")
    var longitude: String? = null
    var name: String? = null
    var networkStatus: String? = null
    var networkType: String? = null
    var phoneModel: String? = null
    var sourceUrl: String? = null
    var speed: Double? = null
    var type: Int? = 1
    var onlineStatus: Int? = 0

    /**
     * Each assignment here goes through the renamed property setter, so both paths update the same
     * field.
     */
    fun setInfo(info: RecordRoute?) { this.info = info }
    fun setLatitude(latitude: String?) { this.latitude = latitude }
    fun setLongitude(longitude: String?) { this.longitude = longitude }
    fun setLocalRes(localRes: Int) { this.localRes = localRes }
}
