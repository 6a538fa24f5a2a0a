/*
 * Holds one inspection summary filled by Gson: the user, plate number, inspection name, creation
 * date, a count and a finish flag. It is Parcelable, so it can be passed between Android
 * components. writeToParcel writes the seven fields in declaration order, and CREATOR passes them
 * back positionally into the primary constructor.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InspectionDetail(
    @field:SerializedName("id") val id: Int = -1,
    @field:SerializedName("userName") val userName: String? = null,
    @field:SerializedName("plateNum") val plateNum: String? = null,
    @field:SerializedName("inspectName") val inspectName: String? = null,
    @field:SerializedName("createDate") val createDate: String? = null,
    @field:SerializedName("num") val num: Int = 0,
    @field:SerializedName("isFinish") val isFinish: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match both the read order in createFromParcel and the order of the
     * constructor parameters.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(userName)
        dest.writeString(plateNum)
        dest.writeString(inspectName)
        dest.writeString(createDate)
        dest.writeInt(num)
        dest.writeInt(isFinish)
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<InspectionDetail> {
        override fun createFromParcel(parcel: Parcel): InspectionDetail {
            // The arguments are positional. Reordering constructor parameters of the same type,
            // such as the four Strings, would swap values without any error.
            return InspectionDetail(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InspectionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
