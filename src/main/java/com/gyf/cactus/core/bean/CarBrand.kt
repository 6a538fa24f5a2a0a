/*
 * Brand entry for a multi-type list adapter; Gson maps the snake_case JSON keys onto its camelCase
 * fields.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CarBrand :Parcelable,MultiItemEntity {
    var id: Int? = null
    /**
     * Defaults to 0; getItemType returns it, so the adapter picks the row type from it.
     */
    var viewType: Int = 0

    @SerializedName("brand_logo")
    var brandLogo: String? = null

    @SerializedName("brand_name")
    var brandName: String? = null

    @SerializedName("first_letter")
    var firstLetter: String? = null

    override fun getItemType(): Int {
        return viewType
    }
}
