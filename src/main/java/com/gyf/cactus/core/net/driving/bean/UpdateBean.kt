/*
 * Carries an update-check reply that Gson fills from JSON: an update flag, an APK link, a
 * description and a version.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateBean : Parcelable {
    @SerializedName("isupdate")
    @get:JvmName("getIsUpdate") @set:JvmName("setIsUpdate")
    var isUpdate: Int = 0

    @SerializedName(alternate = ["downloadUrl", "url", "apkurl", "downloadurl"], value = "apkUrl")
    var apkUrl: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("appversion")
    var appVersion: String? = null

    fun isUpdate(): Int {
        return isUpdate
    }

    fun setUpdate(update: Int) {
        isUpdate = update
    }

}
