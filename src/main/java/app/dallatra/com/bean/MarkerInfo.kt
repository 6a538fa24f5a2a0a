package app.dallatra.com.bean

import app.dallatra.com.bean.dra.DRARecordRoute

/**
 * A risk behaviour marker on the journey map.
 */
class MarkerInfo {
    var latitude: String? = null
    var longitude: String? = null
    var speed: String? = null
    var localRes: Int = 0
    var info: DRARecordRoute? = null
}
