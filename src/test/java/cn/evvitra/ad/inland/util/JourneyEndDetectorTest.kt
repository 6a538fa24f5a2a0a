package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.manager.MainManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The end of a drive: a stop followed by walking ends it; a short halt with good satellites is waited out. */
@RunWith(RobolectricTestRunner::class)
class JourneyEndDetectorTest {

    @After
    fun stopDriving() = MainManager.resetData()

    /** A minute at 40 km/h, then [stoppedSeconds] at a standstill while the step counter climbs. */
    private fun drive(stoppedSeconds: Int): String? {
        MainManager.resetData()
        MainManager.isDriving = true
        repeat(60) { MainManager.mSpeeds.add(40f); MainManager.satelliteNumbers.add(20) }
        repeat(stoppedSeconds) { MainManager.mSpeeds.add(0f); MainManager.satelliteNumbers.add(20) }
        repeat(40) { MainManager.mStepList.add(it * 2) }
        var reason: String? = null
        JourneyEndDetector.INSTANCE.stepEndDriving(null) { why, _ -> reason = why }
        return reason
    }

    @Test
    fun stopThenWalkingEndsTheTrip() {
        assertEquals("1", drive(stoppedSeconds = 100))
        assertFalse(MainManager.isDriving)
    }

    @Test
    fun shortHaltIsNotAnEnd() {
        assertNull(drive(stoppedSeconds = 40))
        assertTrue(MainManager.isDriving)
    }
}
