package com.solrino.coach.activities

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The shipped sample drive (10 Hz, phone flat, heading 75 deg) accelerates at 2.6 m/s² from 8 s to
 * 11 s and brakes at 2.8 m/s² from 20 s to 22.5 s: the replay finds one hard acceleration and one
 * hard brake, each within the label tolerance of its start, and nothing else.
 */
@RunWith(RobolectricTestRunner::class)
class AlgTestActivityTest {

    @Test
    fun replaysTheSampleDriveAndListsOneHardAccelerationAndOneHardBrake() {
        val activity = Robolectric.buildActivity(AlgTestActivity::class.java).setup().get()
        val start = 1777251085119L // first row of assets/2026-04-27-08-51-25-119.csv
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        activity.findViewById<TextView>(R.id.et_labels)
            .setText("急加速|${time.format(start + 8_000)}\n急刹|${time.format(start + 20_000)}")

        activity.findViewById<TextView>(R.id.btn_run_asset).performClick()
        val status = activity.findViewById<TextView>(R.id.tv_status)
        awaitThat(30) { status.text.startsWith("离线状态：回放完成") }

        val result = activity.findViewById<TextView>(R.id.tv_result).text.toString()
        assertTrue(result, status.text.contains("检测到 2 个事件"))
        assertTrue(result, result.contains("- 急加速 x1") && result.contains("- 急刹 x1"))
        assertFalse(result, result.contains("未匹配"))
        assertTrue(result, result.contains("额外检测事件\n- 无"))
    }

    /**
     * The shipped sample trip (1 Hz) starts from standstill at 0.5 m/s per second, cruises near
     * 40 km/h and brakes at 0.55 m/s per second to a stop at 75 s: DangerousAlgorithm's smooth
     * checks find one smooth start, one steady cruise and one smooth brake, the brake on the stop.
     */
    @Test
    fun replaysTheSampleTripThroughTheSmoothChecks() {
        val activity = Robolectric.buildActivity(AlgTestActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_fill_smooth_preset).performClick()
        activity.findViewById<TextView>(R.id.btn_run_smooth_asset).performClick()
        val status = activity.findViewById<TextView>(R.id.tv_status)
        awaitThat(30) { status.text.startsWith("离线状态：平稳回放完成") }

        val result = activity.findViewById<TextView>(R.id.tv_result).text.toString()
        assertEquals(result, "离线状态：平稳回放完成，平稳起步=1，平稳刹车=1，安全行为=1", status.text.toString())
        val stop = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(1777336162913L + 75_000)
        assertTrue(result, result.contains("检测到的平稳刹车\n1. $stop speed=0.00"))
    }

    /** The driving debug screen, which opens this one, takes thresholds typed from a minus sign or a decimal point on. */
    @Test
    fun theDrivingDebugScreenTakesThresholdsTypedFromAMinusSignOrAPoint() {
        val activity = Robolectric.buildActivity(DrivingTestActivity::class.java).setup().get()
        val sensor = activity.findViewById<EditText>(R.id.et_sensor)
        val startMin = activity.findViewById<EditText>(R.id.et_start_min_sensor)
        "-0.5".forEach { sensor.append(it.toString()) }
        ".25".forEach { startMin.append(it.toString()) }
        assertEquals(listOf(-0.5f, 0.25f), listOf(TripContext.INSTANCE.sensorValue, TripContext.INSTANCE.startSensorMinValue))
    }

    /** A direction typed digit by digit across the screen's one-second refresh is kept as typed. */
    @Test
    fun theDrivingDebugScreenKeepsADirectionTypedAcrossItsRefresh() {
        val activity = Robolectric.buildActivity(DrivingTestActivity::class.java).setup().get()
        val direction = activity.findViewById<EditText>(R.id.et_new_direction_value)
        direction.requestFocus()
        direction.selectAll()
        val keyboard = direction.onCreateInputConnection(EditorInfo())
        keyboard.commitText("3", 1)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        keyboard.commitText("5", 1)
        assertEquals("35" to 35, direction.text.toString() to TripContext.INSTANCE.direction)
    }
}
