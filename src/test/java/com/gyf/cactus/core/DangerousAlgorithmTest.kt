/*
 * Feeds DangerousAlgorithm.initSharpSlowdown seven GnsBean fixes, one a second and about 11 m
 * apart heading north, then reads what it appends to MainManager.mDangerousData. Before each test
 * the setup empties that list and zeroes startSharpSlowDownTime, so no earlier detection leaks in.
 * The two tests use the same speed drop and differ only in the accelerometer reading: with a jolt
 * the drop is kept, without one it is dropped.
 */
package com.gyf.cactus.core

import cn.evvitra.ad.inland.util.PromptPlayListener
import com.amap.api.location.AMapLocation
import com.gyf.cactus.core.bean.GnsBean
import com.gyf.cactus.core.manager.MainManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sharp-slowdown rule on seven fixes a second apart. */
@RunWith(RobolectricTestRunner::class)
class DangerousAlgorithmTest {
    private val prompts = object : PromptPlayListener {
        override fun isPromptPlay(what: Int) {}
    }

    @Before
    fun clear() {
        MainManager.mDangerousData.clear()
        DangerousAlgorithm.startSharpSlowDownTime = 0L
    }

    /**
     * Speeds are given in km/h and divided by 3.6 to get the fix's m/s speed. Each fix carries
     * eight identical accelerometer samples, so jolt sets every X reading while Y and Z stay zero.
     */
    private fun fixes(vararg kmh: Float, jolt: Float) = kmh.mapIndexed { i, speed ->
        GnsBean(AMapLocation("gps").apply {
            latitude = 30.0 + i * 0.0001
            longitude = 120.0
            this.speed = speed / 3.6f
            satellites = 20
        }).apply {
            time = 1_000_000L + i * 1000L
            repeat(8) { accelerometerXs.add(jolt); accelerometerYs.add(0f); accelerometerZs.add(0f) }
        }
    }

    @Test
    fun harshBrakeIsFound() {
        // 55 -> 42 km/h in a second, a fall of 13 km/h/s: between the moderate (12) and emergency (16) thresholds.
        DangerousAlgorithm.initSharpSlowdown(null, "测试路", fixes(64f, 62f, 60f, 55f, 42f, 35f, 30f, jolt = 1f), prompts)
        assertEquals(listOf(14), MainManager.mDangerousData.map { it.dangerousBehavior })
    }

    @Test
    fun slowdownWithoutJoltIsFiltered() {
        DangerousAlgorithm.initSharpSlowdown(null, "测试路", fixes(64f, 62f, 60f, 55f, 42f, 35f, 30f, jolt = 0f), prompts)
        assertTrue(MainManager.mDangerousData.isEmpty())
    }
}
