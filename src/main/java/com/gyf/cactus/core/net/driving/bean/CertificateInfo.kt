/*
 * Parcelable certificate or policy record for a user, read from JSON by Gson through the
 * SerializedName keys and passed between Android components by Parcelize.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each SerializedName repeats its property name, so renaming a Kotlin property leaves the JSON key
 * unchanged. As a plain class, equality is by reference, not by field values.
 */
@Parcelize
class CertificateInfo(
    @SerializedName("becomeDate")
    var becomeDate: String? = null,

    @SerializedName("carTypeId")
    var carTypeId: String? = null,

    @SerializedName("certificateType")
    var certificateType: Int? = null,

    @SerializedName("companyId")
    var companyId: String? = null,

    @SerializedName("delete")
    var delete: Int? = null,

    @SerializedName("departmentId")
    var departmentId: String? = null,

    @SerializedName("driverType")
    var driverType: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("seatDriver")
    var seatDriver: String? = null,

    @SerializedName("seatPassenger")
    var seatPassenger: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("thirdLiability")
    var thirdLiability: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("vehicleDamage")
    var vehicleDamage: String? = null
) : Parcelable
