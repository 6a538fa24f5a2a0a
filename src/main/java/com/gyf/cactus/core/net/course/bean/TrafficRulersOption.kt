/*
 * One answer option. It holds its id, a regulation id, its text, a right-answer flag, an option
 * label and a selected flag. The companion `Parceler` writes six values, and `create` reads them
 * back in the same order. Every `Int` goes through `writeValue`, so nulls survive a round trip.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler

import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class TrafficRulersOption: Parcelable {

    /**
     * 选项id
     */

    var id: Int? = null

    var trafficRegulationId: Int? = null

    /**
     * 选项内容
     */
    var context: String? = null

    /**
     * 是否是正确选项
     */
    var isRight: Int? = null

    var regulationOption: String? = null
    
    /**
     * `isSelected` starts at 0 rather than null, unlike the other nullable ints here.
     */
    var isSelected: Int? = 0

    companion object : Parceler<TrafficRulersOption> {
        /**
         * `create` is declared before `write`, but it still reads field by field in write's order:
         * `id`, `trafficRegulationId`, `context`, `isRight`, `regulationOption`, `isSelected`.
         */
        override fun create(parcel: Parcel): TrafficRulersOption = TrafficRulersOption().apply {
            id = parcel.readValue(Int::class.java.classLoader) as Int?
            trafficRegulationId = parcel.readValue(Int::class.java.classLoader) as Int?
            context = parcel.readString()
            isRight = parcel.readValue(Int::class.java.classLoader) as Int?
            regulationOption = parcel.readString()
            isSelected = parcel.readValue(Int::class.java.classLoader) as Int?
        }

        override fun TrafficRulersOption.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeValue(trafficRegulationId)
            parcel.writeString(context)
            parcel.writeValue(isRight)
            parcel.writeString(regulationOption)
            parcel.writeValue(isSelected)
        }
    }

}
