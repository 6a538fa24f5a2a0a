/*
 * Describes one entry in an accident form. It holds the fields the server sends (type, options,
 * tips, required and multi-choice flags) and the local state the user fills in, such as chosen
 * tags, ids, media, damage positions, plate, time and place. type also serves as the list item
 * type, so a multi-type adapter can pick a layout for each entry. The companion Parceler copies
 * every field to a Parcel and back in one fixed order, so write and create must always change
 * together.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class AccidentEntity() : MultiItemEntity,Parcelable {

    @SerializedName("id")
    var id: Int = 0

    /**
     * This is 1 when JSON omits it, and getItemType returns it unchanged.
     */
    @SerializedName("type")
    var type: Int = 1

    @SerializedName("typeName")
    var typeName: String? = null

    @SerializedName("tips")
    var tips: String? = null

    @SerializedName("list")
    var list: List<AccidentData>? = null

    @SerializedName("context")
    var context: String? = null

    @SerializedName("isMust")
    var isMust: Int = 0

    @SerializedName("isMany")
    var isMany: Int = 0

    @SerializedName("vehicleDamagePosition")
    var vehicleDamagePosition: String? = null

    @SerializedName("imgPaths")
    var imgPaths: List<String>? = null

    override fun getItemType(): Int = this.type


    /** 是否已填写 */
    var isFilled: Boolean = false

    var headerTips: String? = null

    var tagOtherTips: String? = null

    var result: ArrayList<LocalMedia>? = null

    var damagePositions: List<String> = mutableListOf()

    var selectedTags: List<String> = mutableListOf()

    /**
     * Kept as a set, so an id chosen twice is stored once; the parcel carries it as an IntArray.
     */
    var selectedIds: Set<Int> = mutableSetOf()

    var plateNum: String? = ""

    var happenTime: String? = ""

    var address: String? = ""

    var longitudeAndLatitude: String? = ""

    companion object : Parceler<AccidentEntity> {
        override fun AccidentEntity.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(type)
            parcel.writeString(typeName)
            parcel.writeString(tips)
            parcel.writeList(list)
            parcel.writeString(context)
            parcel.writeInt(isMust)
            parcel.writeInt(isMany)
            parcel.writeString(vehicleDamagePosition)
            parcel.writeStringList(imgPaths)
            // isFilled is written as 1 or 0 and read back as true for any nonzero value.
            parcel.writeInt(if (isFilled) 1 else 0)
            parcel.writeString(headerTips)
            parcel.writeString(tagOtherTips)
            parcel.writeList(result)
            parcel.writeStringList(damagePositions)
            parcel.writeStringList(selectedTags)
            parcel.writeIntArray(selectedIds.toIntArray())
            parcel.writeString(plateNum)
            parcel.writeString(happenTime)
            parcel.writeString(address)
            parcel.writeString(longitudeAndLatitude)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun create(parcel: Parcel): AccidentEntity = AccidentEntity().apply {
            // This class loader is passed to readArrayList so the nested AccidentData and
            // LocalMedia items can be rebuilt from the parcel.
            val loader = AccidentEntity::class.java.classLoader
            id = parcel.readInt()
            type = parcel.readInt()
            typeName = parcel.readString()
            tips = parcel.readString()
            // The cast does not check element types; the list holds whatever write put in this
            // slot.
            list = parcel.readArrayList(loader) as List<AccidentData>?
            context = parcel.readString()
            isMust = parcel.readInt()
            isMany = parcel.readInt()
            vehicleDamagePosition = parcel.readString()
            imgPaths = parcel.createStringArrayList()
            isFilled = parcel.readInt() != 0
            headerTips = parcel.readString()
            tagOtherTips = parcel.readString()
            result = parcel.readArrayList(loader) as ArrayList<LocalMedia>?
            damagePositions = parcel.createStringArrayList().orEmpty()
            selectedTags = parcel.createStringArrayList().orEmpty()
            // write always stores an IntArray in this slot, so the !! holds for parcels it
            // produced. For example, {3, 7} goes out as [3, 7] and comes back as {3, 7}.
            selectedIds = parcel.createIntArray()!!.toMutableSet()
            plateNum = parcel.readString()
            happenTime = parcel.readString()
            address = parcel.readString()
            longitudeAndLatitude = parcel.readString()
        }
    }
}
