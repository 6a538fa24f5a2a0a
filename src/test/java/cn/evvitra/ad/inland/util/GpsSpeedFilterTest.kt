package cn.evvitra.ad.inland.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The recovery window after a GPS loss: steady fixes end the protection, a speed jump restarts the count. */
class GpsSpeedFilterTest {
    private var time = 0L
    private var lat = 30.0

    /** One fix a second at a steady 36 km/h (10 m a second north). */
    private fun fix(speed: Float = 36f, valid: Boolean = true): GpsRecoveryPoint {
        time += 1000
        lat += 10.0 / 111_320.0
        return GpsRecoveryPoint(time, speed, lat, 120.0, valid)
    }

    @Test
    fun lostSignalIsProtectedUntilNineSteadyFixes() {
        val filter = GpsSpeedFilter()
        assertFalse(filter.update(fix()).`protected`)
        assertTrue(filter.update(fix(valid = false)).enteredProtection)
        repeat(8) { assertTrue(filter.update(fix()).`protected`) }
        val ninth = filter.update(fix())
        assertTrue(ninth.resumed)
        assertEquals(9, ninth.stablePointCount)
        assertFalse(filter.isProtected)
    }

    @Test
    fun speedJumpRestartsTheStableRun() {
        val filter = GpsSpeedFilter()
        filter.update(fix(valid = false))
        repeat(4) { filter.update(fix()) }
        val jump = filter.update(fix(speed = 90f))
        assertTrue(jump.unstablePoint)
        assertEquals(1, jump.stablePointCount)
        assertTrue(filter.isProtected)
    }
}
