/*
 * Listens to a rotation-vector sensor, the gyroscope and linear acceleration, and copies each
 * reading into shared MainManager fields after replacing NaN or infinite values with zero.
 * startDisasterSensor builds one forwarder and registers it for all three sensors at normal delay.
 * For every event, the forwarder runs handleSensorEvent and then the caller's callback. Starting
 * again unregisters the previous forwarder first, so events are not delivered twice, and onDestroy
 * unregisters the current forwarder and drops it.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.sqrt

/**
 * 监听旋转矢量、陀螺仪和线性加速度传感器，并把 SensorEvent 的数值写入
 * `MainManager.typeRotationVector*`、`typeGyroscope*`、`linearAcceleration*` 字段.
 */
class MotionSensorManager {

    companion object {
        const val TAG = "sensor_start"
    }

    /**
     * One listener serves all three registrations, so a single unregister call on restart or
     * onDestroy detaches it from every sensor.
     */
    private var listener: SensorEventForwarder? = null
    private var sensorManager: SensorManager? = null
    private var rotationSensor: Sensor? = null

    fun startDisasterSensor(context: Context, callback: () -> Unit) {
        MainManager.motionSensorStarted = true
        XLog.d("start motion sensor")
        // The system service is looked up once and reused on later starts.
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        listener?.let { sensorManager?.unregisterListener(it) }
        listener = SensorEventForwarder(callback)
        // Takes the first rotation sensor the device reports, trying the standard vector, then the
        // game variant, then the geomagnetic one.
        rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
            ?: sensorManager?.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        if (rotationSensor != null) {
            sensorManager?.registerListener(
                listener,
                rotationSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            XLog.e("rotation vector sensor is not available")
        }

        val gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager?.registerListener(
            listener,
            gyroscopeSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        val linearAccelSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        sensorManager?.registerListener(
            listener,
            linearAccelSensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Reads the first three components of every event; the when on sensor type picks which
     * MainManager fields receive them, and other types are ignored.
     */
    private fun handleSensorEvent(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        when (event.sensor.type) {
            Sensor.TYPE_GYROSCOPE -> {
                MainManager.typeGyroscopeX = x.finiteOrZero()
                MainManager.typeGyroscopeY = y.finiteOrZero()
                MainManager.typeGyroscopeZ = z.finiteOrZero()
            }

            Sensor.TYPE_ROTATION_VECTOR,
            Sensor.TYPE_GAME_ROTATION_VECTOR,
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> {
                // w comes from the raw values array, so it is sanitised inside computeRotationW
                // rather than here.
                MainManager.typeRotationVectorW = computeRotationW(event.values)
                MainManager.typeRotationVectorX = x.finiteOrZero()
                MainManager.typeRotationVectorY = y.finiteOrZero()
                MainManager.typeRotationVectorZ = z.finiteOrZero()
            }

            Sensor.TYPE_LINEAR_ACCELERATION -> {
                MainManager.linearAccelerationX = x.finiteOrZero()
                MainManager.linearAccelerationY = y.finiteOrZero()
                MainManager.linearAccelerationZ = z.finiteOrZero()
            }

            else -> Unit
        }
    }

    // 没有第四个分量时，由单位四元数的 x、y、z 推算 w
    private fun computeRotationW(values: FloatArray): Float {
        if (values.size >= 4) {
            return values[3].finiteOrZero()
        }
        val x = values[0].finiteOrZero()
        val y = values[1].finiteOrZero()
        val z = values[2].finiteOrZero()
        // For x=0.6, y=0, z=0 this gives sqrt(1-0.36)=0.8; if noise pushes the sum of squares
        // above 1, coercing to zero keeps sqrt from returning NaN.
        return sqrt((1f - (x * x + y * y + z * z)).coerceAtLeast(0f))
    }

    private fun Float.finiteOrZero(): Float {
        return if (isInfinite() || isNaN()) 0f else this
    }

    fun onDestroy() {
        try {
            if (listener != null){
                XLog.d("motion sensor onDestroy")
            }
            sensorManager?.unregisterListener(listener)
            listener = null
        } catch (e: Exception) {
            // Errors while unregistering are sent to the crash reporter instead of propagating to
            // the caller.
            CrashReport.postCatchedException(Exception("sensor error:$e"))
        }
    }

    /**
     * Declared inner so it can call the enclosing manager's handleSensorEvent; the callback runs
     * only after the fields are updated.
     */
    private inner class SensorEventForwarder(
        val callback: () -> Unit
    ) : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // Null events are dropped without invoking the callback.
            if (event == null) {
                return
            }

            handleSensorEvent(event)
            callback()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }
}
