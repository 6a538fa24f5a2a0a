/*
 * Bundles home data, article data and announcements into one Parcelable result object.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import com.gyf.cactus.core.net.driving.bean.AppHomeResponse
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import kotlinx.parcelize.Parcelize

@Parcelize
class CenterBean: Parcelable {

    /**
     * Starts false; the other fields stay null until they are assigned.
     */
    var success: Boolean = false
    var appHomeResponse: AppHomeResponse? = null
    /**
     * ArticleResponse
     * 文章数据
     * */
    var articleResponse: ArticleResponse? = null
    /**
     * PeakAnnouncementDTO
     * 公告数据
     * */
    var displayAnnouncements: List<PeakAnnouncementDTO>? = null

}
