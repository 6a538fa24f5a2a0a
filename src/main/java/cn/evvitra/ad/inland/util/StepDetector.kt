package cn.evvitra.ad.inland.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

/**
 * Accelerometer listener. Every event goes to the listeners added with [addStepListener]; from the
 * magnitude of the acceleration it counts steps (a peak above [STEP_PEAK] after a dip below
 * [STEP_VALLEY], at least [MIN_STEP_INTERVAL_MS] apart) and, once a second, reports whether the
 * phone was still (status 0) or moving (status 1) to the callback set with [initListener].
 */
class StepDetector : SensorEventListener {
    private val stepListeners = ArrayList<(SensorEvent) -> Unit>()
    private var callback: StepStatusCallback? = null

    private var steps = 0
    private var belowValley = true
    private var lastStepTime = 0L

    private var windowStart = 0L
    private var windowCount = 0
    private var windowSum = 0.0
    private var windowSquareSum = 0.0
    private var lastStatus = -1

    fun addStepListener(listener: (SensorEvent) -> Unit) {
        stepListeners.add(listener)
    }

    fun initListener(callback: StepStatusCallback) {
        this.callback = callback
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        stepListeners.forEach { it.invoke(event) }
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val magnitude = sqrt((x * x + y * y + z * z).toDouble())
        val now = System.currentTimeMillis()
        detectStep(magnitude, now)
        collectStatus(magnitude, now)
    }

    private fun detectStep(magnitude: Double, now: Long) {
        if (magnitude < STEP_VALLEY) {
            belowValley = true
        } else if (magnitude > STEP_PEAK && belowValley && now - lastStepTime >= MIN_STEP_INTERVAL_MS) {
            belowValley = false
            lastStepTime = now
            steps++
            callback?.stepChanged(steps)
        }
    }

    private fun collectStatus(magnitude: Double, now: Long) {
        if (windowStart == 0L) windowStart = now
        windowCount++
        windowSum += magnitude
        windowSquareSum += magnitude * magnitude
        if (now - windowStart < STATUS_WINDOW_MS) return
        val mean = windowSum / windowCount
        val deviation = sqrt((windowSquareSum / windowCount - mean * mean).coerceAtLeast(0.0)).toFloat()
        val status = if (deviation >= STILL_DEVIATION) 1 else 0
        val restart = lastStatus == 0 && status == 1
        lastStatus = status
        windowStart = now
        windowCount = 0
        windowSum = 0.0
        windowSquareSum = 0.0
        callback?.statusChange(status, deviation, restart)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        /** m/s², |a| above gravity that counts as the peak of a step. */
        const val STEP_PEAK = 11.5
        /** m/s², |a| below gravity that must come between two peaks. */
        const val STEP_VALLEY = 8.5
        const val MIN_STEP_INTERVAL_MS = 250L
        const val STATUS_WINDOW_MS = 1000L
        /** m/s², standard deviation of |a| within a window below which the phone counts as still. */
        const val STILL_DEVIATION = 0.08f
    }
}
