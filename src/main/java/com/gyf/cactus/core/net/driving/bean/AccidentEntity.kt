package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties; with an empty constructor, none of these
 * body fields cross a Parcel.
 */
@Parcelize
class AccidentEntity() : MultiItemEntity,Parcelable {

    @SerializedName("id")
    var id: Int = 0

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

    /**
     * The multi-item adapter picks the view layout from this; without a "type" key it is 1.
     */
    override fun getItemType(): Int = this.type


    /** 是否已填写 */
    var isFilled: Boolean = false

    var headerTips: String? = null

    var tagOtherTips: String? = null

    var result: ArrayList<LocalMedia>? = null

    var damagePositions: List<String> = mutableListOf()

    var selectedTags: List<String> = mutableListOf()

    var selectedIds: Set<Int> = mutableSetOf()

    var plateNum: String? = ""

    var happenTime: String? = ""

    var address: String? = ""

    var longitudeAndLatitude: String? = ""
}
