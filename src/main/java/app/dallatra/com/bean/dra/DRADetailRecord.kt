package app.dallatra.com.bean.dra

import com.gyf.cactus.core.net.driving.bean.OssPoints

/**
 * The detail of one assessment journey: its track and its risk behaviours by kind.
 */
class DRADetailRecord {
    var brakesList: List<DRARecordRoute>? = null
    var rapidlyAccelerateList: List<DRARecordRoute>? = null
    var quickTurnList: List<DRARecordRoute>? = null
    var distractionList: List<DRARecordRoute>? = null
    var overSpeedList: List<DRARecordRoute>? = null
    var pointOssVo: OssPoints? = null
    var duration: Double? = null
    var tiredTime: Double? = null
}
