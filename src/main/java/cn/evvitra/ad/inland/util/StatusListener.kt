/*
 * Callback interface for status, mode, motion sample and chat status updates.
 */
package cn.evvitra.ad.inland.util

interface StatusListener {
    fun onStatusChange(status: Int)
    fun onModeChange(mode: Int, large: Boolean = false)
    fun onMotionStatus(sample: DriveSample)
    fun onChatStatus(status: ChatStatus)
}
