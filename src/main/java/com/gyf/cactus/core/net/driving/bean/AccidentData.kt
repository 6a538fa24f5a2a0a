/*
 * Holds one selectable option that Gson fills from JSON and that moves between Android components
 * through a hand-written Parceler.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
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
    /**
     * This is separate from the Int isSelect above, and both are written to the parcel, so neither
     * is lost when the object is passed on.
     */
    var isSelected: Boolean = false

    /**
     * write and create handle the fields in the same order. A new field must be added to both
     * methods at matching positions, or every later field is read from the wrong offset.
     */
    companion object : Parceler<AccidentData> {
        override fun AccidentData.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(addidentDataId)
            parcel.writeString(accidentTypeData)
            parcel.writeString(context)
            parcel.writeInt(isSelect)
            // The Boolean travels as an Int: true is written as 1, and create turns any nonzero
            // value back into true.
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun create(parcel: Parcel): AccidentData = AccidentData().apply {
            addidentDataId = parcel.readInt()
            accidentTypeData = parcel.readString()
            context = parcel.readString()
            isSelect = parcel.readInt()
            isSelected = parcel.readInt() != 0
        }
    }
}
