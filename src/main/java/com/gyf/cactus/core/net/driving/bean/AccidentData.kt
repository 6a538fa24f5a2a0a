package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentData() :Parcelable {
    @SerializedName("id")
    var addidentDataId: Int = 0

    @SerializedName("accidentTypeData")
    var accidentTypeData: String? = null

    @SerializedName("context")
    var context: String? = null

    @SerializedName("isSelect")
    var isSelect: Int = 0
    var isSelected: Boolean = false

}
