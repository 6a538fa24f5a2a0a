/*
 * Models an inspection group that Gson fills with a type name, an image and its list of
 * InspectionChild details. As a MultiItemEntity, its item type follows the same shared
 * InspectionConfigCache flag as its children. It implements Parcelable with a single marker int.
 * createFromParcel reads that int and returns a new default instance, so none of the properties
 * come back from a parcel.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable
import cn.evvitra.ad.inland.util.InspectionConfigCache
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class InspectionGroup : Parcelable, MultiItemEntity {
    @SerializedName("id")
    var id = 0
        /**
         * Code outside the class can read id but not assign it. Gson sets the field reflectively.
         */
        private set

    @SerializedName("inspectTypeImg")
    var inspectTypeImg: String? = null

    @SerializedName("inspectType")
    var inspectType: String? = ""

    @SerializedName("detailList")
    var detailList: List<InspectionChild>? = ArrayList()
    var childShow = false
    var type: String = TYPE_DEFAULT

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 只写入一个标记值，属性不参与序列化
        dest.writeInt(1)
    }

    companion object {

        /**
         * These constants alias InspectionChild's values, so groups and their children compare
         * type against the same strings.
         */
        const val TYPE_LIKE = InspectionChild.TYPE_LIKE

        const val TYPE_UNLIKE = InspectionChild.TYPE_UNLIKE

        const val TYPE_DEFAULT = InspectionChild.TYPE_DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<InspectionGroup> = GroupCreator()
    }

    class GroupCreator : Parcelable.Creator<InspectionGroup> {
        override fun createFromParcel(parcel: Parcel): InspectionGroup {
            // 读取标记值后返回新实例
            parcel.readInt()
            // The result has only default values: id 0, an empty inspectType, an empty detailList,
            // childShow false and type "default".
            return InspectionGroup()
        }

        override fun newArray(size: Int): Array<InspectionGroup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 根据 enableUpdate 选择 ItemType
     */
    override fun getItemType(): Int = if (InspectionConfigCache.enableUpdate) 1 else 0
}
