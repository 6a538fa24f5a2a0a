/*
 * Models one inspection item. Gson fills it from JSON, and it is also a Parcelable and a
 * MultiItemEntity for a multi-type list adapter. writeToParcel writes the fields in a fixed order,
 * and ChildCreator reads them back in exactly that order. Each nullable list is written as a 0/1
 * presence flag, then a count, then its elements. getItemType reads the shared
 * InspectionConfigCache.enableUpdate flag, so every item reports the same type at a given moment.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import cn.evvitra.ad.inland.util.InspectionConfigCache
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

data class InspectionChild (
    @SerializedName("id")
    val id: Int,
    @SerializedName("inspectDetail")
    var inspectDetail: String? = "",
    @SerializedName("imgsList")
    var imgsList: List<InspectionImages>? = null,
    @SerializedName("imgsListOk")
    var imgsListOk: List<InspectionImages>? = null,
    @SerializedName("context")
    var context: String? = "",
    @SerializedName("reformContext")
    var reformContext: String? = "",
    var result: ArrayList<LocalMedia>? = null, // 本地媒体列表
    var photos: List<String>? = null,   // 图片列表
    var expand: Boolean = false,         // 是否为展开状态
    var isFilled: Boolean = false,       // 是否已填写
    var hasFocus: Boolean = false,
    var type: String = TYPE_DEFAULT     // 状态（default / like / unlike）
) : Parcelable, MultiItemEntity {

    override fun describeContents(): Int {
        return 0
    }


    /**
     * 根据 enableUpdate 选择 ItemType
     */
    override fun getItemType(): Int {
            // The result does not depend on this item. If the cache flag changes, it only takes
            // effect when the adapter next asks for the item type: true gives 1 and false gives 0.
            val enableInspection = InspectionConfigCache.enableUpdate
            return if (enableInspection) {
                1
            } else {
                0
            }
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(inspectDetail)
        // A local copy is needed because Kotlin cannot smart-cast a mutable property after a null
        // check.
        val imgsList = imgsList
        if (imgsList == null) {
            // A 0 flag stands for null, and the reader treats it that way. A two-image list writes
            // 1, then 2, then two image records.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imgsList.size)
            for (imgs in imgsList) {
                imgs.writeToParcel(dest, flags)
            }
        }

        val imgsListOk = imgsListOk
        if (imgsListOk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imgsListOk.size)
            for (imgs in imgsListOk) {
                imgs.writeToParcel(dest, flags)
            }
        }
        dest.writeString(context)
        dest.writeString(reformContext)

        val result = result
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(result.size)
            for (media in result) {
                // Each LocalMedia is written with writeParcelable, which includes its class name.
                // The reader matches this with readParcelable.
                dest.writeParcelable(media, flags)
            }
        }

        // writeStringList also accepts null, and createStringArrayList on the read side gives null
        // back.
        dest.writeStringList(photos)
        // Booleans are stored as 1/0 ints and read back with != 0.
        dest.writeInt(if (expand) 1 else 0)
        dest.writeInt(if (isFilled) 1 else 0)
        dest.writeInt(if (hasFocus) 1 else 0)
        // type is non-null, which is why the reader can use !! on it.
        dest.writeString(type)
    }

    companion object {

        const val TYPE_LIKE = "like"

        const val TYPE_UNLIKE = "unlike"
        // 默认
        const val TYPE_DEFAULT = "default"

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionChild> = ChildCreator()
    }

    class ChildCreator : Parcelable.Creator<InspectionChild> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InspectionChild {

            // Every read here mirrors a write in writeToParcel, position for position. If you add,
            // remove or reorder a field in one place, do the same in the other, or every later
            // value is misread.
            val id = parcel.readInt()
            val inspectDetail = parcel.readString()
            val imgsList: ArrayList<InspectionImages>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<InspectionImages>(size).apply {
                    for (i in 0 until size) {
                        // The InspectionImages creator is looked up on each pass through the loop.
                        // It pairs with imgs.writeToParcel, which writes no class name.
                        add(parcelableCreator<InspectionImages>().createFromParcel(parcel))
                    }
                }
            }
            val imgsListOk: ArrayList<InspectionImages>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<InspectionImages>(size).apply {
                    for (i in 0 until size) {
                        add(parcelableCreator<InspectionImages>().createFromParcel(parcel))
                    }
                }
            }
            val context = parcel.readString()
            val reformContext = parcel.readString()
            val result: ArrayList<LocalMedia>? = if (parcel.readInt() == 0) {
                null
            } else {
                val readInt = parcel.readInt()
                // The element type is nullable because readParcelable returns a nullable value.
                // The cast below is unchecked, which is what the @Suppress covers.
                val mediaList = ArrayList<LocalMedia?>(readInt)
                for (i in 0 until readInt) {
                    mediaList.add(parcel.readParcelable(InspectionChild::class.java.classLoader))
                }
                mediaList as ArrayList<LocalMedia>
            }
            val photos: ArrayList<String>? = parcel.createStringArrayList()
            val expand = parcel.readInt() != 0
            val filled = parcel.readInt() != 0
            val hasFocus = parcel.readInt() != 0
            // This throws if a null string is read. writeToParcel always writes a non-null type
            // here.
            val type = parcel.readString()!!
            return InspectionChild(
                id = id,
                inspectDetail = inspectDetail,
                imgsList = imgsList,
                imgsListOk = imgsListOk,
                context = context,
                reformContext = reformContext,
                result = result,
                photos = photos,
                expand = expand,
                isFilled = filled,
                hasFocus = hasFocus,
                type = type
            )
        }

        /**
         * Creates an empty array with all entries null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<InspectionChild?> {
            return arrayOfNulls(size)
        }
    }
}
