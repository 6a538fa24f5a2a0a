package cn.evvitra.ad.inland.util

/** One gyroscope sample of a recorded test file: its time text, the x-y rate magnitude and the z rate. */
data class GyroRecord(val time: String, val wxy: Double, val wz: Double)
