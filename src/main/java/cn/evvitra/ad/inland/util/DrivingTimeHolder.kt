package cn.evvitra.ad.inland.util

/** When the running journey's driving began (epoch ms). */
object DrivingTimeHolder {
    var startDrivingTime: Long = 0L
}
