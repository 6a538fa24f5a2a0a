/*
 * Gson model of a certificate list entry with info, names, image paths and an add flag, usable as
 * a multi-type adapter item.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class LicenseBean : Parcelable, MultiItemEntity {
    @SerializedName("certificateInfo")
    var certificateInfo: CertificateInfo? = null

    @SerializedName("certificateName")
    var certificateName: String? = null

    @SerializedName("havaImgPath")
    var havaImgPath: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("imgPath")
    var imgPath: String? = null

    @SerializedName("isAdd")
    var isAdd: Int? = null

    @SerializedName("text")
    var text: String? = null

    var deleteStatus: Boolean = false

    /**
     * Type is 0 when isAdd equals 0; otherwise it is the id, or 0 for a null id. For example,
     * isAdd=1 with id=7 gives 7, while isAdd=0 gives 0.
     */
    override fun getItemType(): Int = if (isAdd == 0) 0
        else id ?: 0
}
