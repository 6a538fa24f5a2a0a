package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.net.driving.bean.Records

/** The journey last opened from a list, read by the detail, share and car change screens. */
object RouteRecordsCache {
    var mRecords: Records? = null
}

typealias RecordsHolder = RouteRecordsCache
typealias RouteDataHolder = RouteRecordsCache
typealias de4 = RouteRecordsCache
