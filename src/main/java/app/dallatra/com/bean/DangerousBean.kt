package app.dallatra.com.bean

import app.dallatra.com.bean.dra.DRARecordRoute

/**
 * One tab of the risk behaviour kinds on the journey detail (all, brake, turn...).
 */
class DangerousBean {
    var text: String? = null
    var type = 0
    var num = 0
    var numBg = 0
    var icon = 0
    var defaultIcon = 0
    var isSelected = false
    var datas: List<DRARecordRoute>? = null
}
