/*
 * Pairs an accident's escalation header with its list of form entries, as read from JSON and
 * passed as a generated Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentDetailEntity(
    @SerializedName("accidentEscalation")
    var accidentEscalation: AccidentEscalation? = null,

    @SerializedName("list")
    var list: List<AccidentEntity>? = null
) :Parcelable {

}
