/*
 * Parcelable activity entry that also serves as a banner item: it implements the banner interface
 * with no title and uses the app image as the picture.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import cn.evvitra.ad.inland.util.BannerInfo
import kotlinx.parcelize.Parcelize

@Parcelize
class DrivingActivity : Parcelable, BannerInfo {
    var id: Int? = null
    var type: Int? = null
    var name: String? = null
    var appImg: String? = null
    var mainImg: String? = null
    var buttonImg: String? = null
    var activityUrl: String? = null

    /**
     * This always returns an empty string, so no banner title is shown.
     */
    override val xBannerTitle: String
        get() = ""
    /**
     * This is null whenever appImg is null.
     */
    override val xBannerUrl: String?
        get() = appImg
}
