package cn.evvitra.ad.inland.util

/**
 * 驾驶回放参数。
 */
data class DriveReplayConfig(
    /** 默认速度（km/h） */
    val defaultSpeedKmh: Float = 45f,
    /**
     * GPS 与高频采集允许的最大时间差（毫秒）。
     */
    val matchToleranceMs: Long = 2500L,
    /** 是否保留关键帧轨迹 */
    val keepFrameTrace: Boolean = true,
    /** 是否把摘要输出到日志（默认关闭） */
    val printSummaryToLog: Boolean = false
)
