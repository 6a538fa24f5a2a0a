package cn.evvitra.ad.inland.util

import android.graphics.Bitmap
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

/** The journey last opened from a list, read by the detail, share and car change screens. */
object RouteRecordsCache {
    var mRecords: Records? = null

    /** The detail screen's map snapshot, shown on the share page. */
    var snapshotBotmap: Bitmap? = null

    val routeDetail: RouteDetailModel? get() = RouteDetailStore.getRouteDetail()

    fun clear() {
        mRecords = null
        snapshotBotmap = null
    }
}

typealias RecordsHolder = RouteRecordsCache
typealias RouteDataHolder = RouteRecordsCache
