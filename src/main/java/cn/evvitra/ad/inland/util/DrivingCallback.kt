package cn.evvitra.ad.inland.util

/** Debug screens that plot the detector's samples: chart values and motion samples. */
interface DrivingCallback {
    fun onChatStatus(calcData: ChatStatus)
    fun onMotionStatus(motionData: DriveSample)
}
