package cn.evvitra.ad.inland.util

/** One filtered sensor reading of TouchDetector: yaw rate w, tilt rate wxy, acceleration a, and whether the phone was handled. */
class CalcData {
    var timestamp: Long = 0L
    var w: Double = 0.0
    var wxy: Double = 0.0
    var a: Double = 0.0
    var isPhoneTouched: Boolean = false
}

typealias ChatStatus = CalcData
