/*
 * Serializable category video read with Gson; cover and type map to JSON keys of the same name.
 */
package com.gyf.cactus.core.net.course.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//视频信息
class CoreCourseCategoryVideoBean : Serializable {
    var id: Int? = null
    @SerializedName("cover") var cover: String? = null
    @SerializedName("type") var type: Int? = null
    var categoryLevel1: String? = null
    var categoryLevel2: String? = null
    var carNames: String? = null
    var learningStatus: Int? = null

    /**
     * Width and height start at 1920 by 1080 rather than null.
     */
    var width: Int = 1920
    var height: Int = 1080
}
