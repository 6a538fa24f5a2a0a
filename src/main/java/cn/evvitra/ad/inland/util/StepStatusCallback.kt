package cn.evvitra.ad.inland.util

/**
 * Receives what [StepDetector] works out from the accelerometer: the running step count and the motion
 * status of each one-second window (0 = still, 1 = moving) with that window's shake value.
 */
interface StepStatusCallback {
    fun stepChanged(steps: Int)

    /** [restart] is true when motion starts again after a still window. */
    fun statusChange(status: Int, fl: Float, restart: Boolean)
}
