/*
 * A question with title, image, explanation, options list, right option id and mode id. It also
 * carries answer state on the object: `isRight`, `iComplete`, `everIsRight` and `isSelected`. The
 * companion `Parceler` writes eleven values in a fixed order, and `create` reads them back in that
 * order, so both must be edited together. Options travel nested inside the parcel, each through
 * `TrafficRulersOption`'s own `Parceler`.
 */
package com.gyf.cactus.core.net.course.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class TrafficRulersQuestion: Parcelable {

    /**
     * 选项列表
     */
    var optionDTOS: List<TrafficRulersOption>? = null

    /**
     * 问题说明
     */
    var explain: String? = null

    /**
     * 标识
     */

    var id: Int? = null

    /**
     * 正确选项id
     */
    var rightOption: Int? = null

    /**
     * 问题主题
     */
    var title: String? = null

    /**
     * 图片地址
     */
    var imgUrl: String? = null

    /**
     * 交规题目模式标识
     */

    var regulationTypeId: Int? = null
    
    /**
     * -1 is the starting value. Since `isRight` is written with `writeInt`, a parceled copy of an
     * unanswered question also reads -1.
     */
    var isRight: Int = -1  // 是否正确

    var iComplete = false  // 是否作答完成

    var everIsRight: Int? = null

    var isSelected = false

    companion object : Parceler<TrafficRulersQuestion> {
        override fun TrafficRulersQuestion.write(parcel: Parcel, flags: Int) {
            // `writeValue` on a `List` writes each element in turn, and each `TrafficRulersOption`
            // element is written as a `Parcelable` through its companion `write`.
            parcel.writeValue(optionDTOS)
            parcel.writeString(explain)
            parcel.writeValue(id)
            parcel.writeValue(rightOption)
            parcel.writeString(title)
            parcel.writeString(imgUrl)
            parcel.writeValue(regulationTypeId)
            parcel.writeInt(isRight)
            // Booleans are stored as 1 or 0 and read back with `!= 0`.
            parcel.writeInt(if (iComplete) 1 else 0)
            parcel.writeValue(everIsRight)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): TrafficRulersQuestion {
            // This loader is passed to `readValue` so it can find `TrafficRulersOption` when
            // rebuilding list elements.
            val loader = TrafficRulersQuestion::class.java.classLoader
            return TrafficRulersQuestion().apply {
                // The list comes back untyped, so its element type is not checked here; that is
                // why `create` carries the unchecked-cast suppression.
                optionDTOS = parcel.readValue(loader) as List<TrafficRulersOption>?
                explain = parcel.readString()
                id = parcel.readValue(loader) as Int?
                rightOption = parcel.readValue(loader) as Int?
                title = parcel.readString()
                imgUrl = parcel.readString()
                regulationTypeId = parcel.readValue(loader) as Int?
                isRight = parcel.readInt()
                iComplete = parcel.readInt() != 0
                everIsRight = parcel.readValue(loader) as Int?
                isSelected = parcel.readInt() != 0
            }
        }
    }

}
