/*
 * Holds one equity entry's text and image URL, which Gson fills from the JSON keys context and
 * imgUrl, both null when absent.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Equity(
    @SerializedName("context") var context: String? = null,
    @SerializedName("imgUrl") var imgUrl: String? = null
) : Parcelable
