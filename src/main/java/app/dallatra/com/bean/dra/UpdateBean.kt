/*
 * Holds version-update data that Gson fills by the keys appversion, description and isupdate;
 * isUpdate stays 0 when the key is absent.
 */
package app.dallatra.com.bean.dra

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UpdateBean : Parcelable {
    /**
     * 应用新版本语义号
     */
    @SerializedName("appversion")
    var appVersion: String? = null

    /**
     * 新版本特性
     */
    @SerializedName("description")
    var description: String? = null

    /**
     * 版本更新标记
     */
    @SerializedName("isupdate")
    var isUpdate: Int = 0

}
