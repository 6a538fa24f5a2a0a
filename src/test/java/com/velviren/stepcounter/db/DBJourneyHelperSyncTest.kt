package com.velviren.stepcounter.db

import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.util.DbStore
import com.velviren.stepcounter.db.bean.Journey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync the DRA journey screens start tells them whether any cached journey is still waiting. */
@RunWith(RobolectricTestRunner::class)
class DBJourneyHelperSyncTest {
    private val userId = 987001

    private fun sync(): Boolean {
        var result: Boolean? = null
        DBJourneyHelper.syncJourneys(userId) { result = it }
        awaitThat { result != null }
        return result!!
    }

    @Test
    fun journeyThatCannotUploadStaysPending() {
        // A cached row without its track file name is skipped by the upload and kept.
        DbStore.getBox(Journey::class.java).put(Journey().apply { id = 42L; this.userId = this@DBJourneyHelperSyncTest.userId })
        assertFalse(sync())
        assertEquals(listOf(42L), DBJourneyHelper.getPendingJourneys(userId).map { it.id })
    }

    @Test
    fun nothingCachedSyncsAtOnce() {
        assertTrue(DBJourneyHelper.getPendingJourneys(userId).isEmpty())
        assertTrue(sync())
    }
}
