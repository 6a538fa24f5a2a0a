/*
 * Records a trip by calling DrivingManager's private onLocation directly while gyroscope events go
 * to the Robolectric SensorManager. It then uploads the journey and its pending sensor data to
 * StubServer, downloads the sensor file the server lists and parses it with
 * NonDrivingJourneyClassifier. The order matters: one fix comes before startDriving, the journey
 * upload must finish before uploadPendingSensorData, and the journey record is polled until it
 * carries a sensorUrl.
 */
package com.gyf.cactus.core.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import com.amap.api.location.AMapLocation
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.NonDrivingJourneyClassifier
import com.solrino.coach.App
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The sensor samples of a recorded trip go into its sensor file in the columns its reader reads, and that file reaches the server. */
@RunWith(RobolectricTestRunner::class)
class JourneySensorFileTest {
    @After
    fun stopDriving() = MainManager.resetData()

    @Test
    fun sensorSamplesOfATripReachTheServerAsTheClassifierReadsThem() {
        StubServer.start()
        val token = StubServer.signIn("13800000711")
        App.instance().startKeepLive()
        val manager = DrivingManager.getInstance()
        manager.endJourney() // no motion sensor left running from an earlier test
        // Reflection reaches the private location handler, so each fix is handed to the manager
        // directly as an AMapLocation.
        val onLocation = DrivingManager::class.java.getDeclaredMethod("onLocation", AMapLocation::class.java).apply { isAccessible = true }
        var lat = 30.0
        val fix = { onLocation.invoke(manager, AMapLocation("gps").apply {
            // Each fix moves about 11 m north at 11 m/s, with 20 satellites and error code 0.
            lat += 0.0001; latitude = lat; longitude = 120.0; speed = 11f; satellites = 20; errorCode = 0; address = "测试路"
        }) }
        val sensors = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(SensorManager::class.java))
        // The readings (0.3, 0.4, 0) have a magnitude of 0.5 rad/s, which is the gyroP50 the last
        // assertion expects when every row holds this same sample.
        val gyroscope = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
            .setValues(floatArrayOf(0.3f, 0.4f, 0f)).setTimestamp(1L).build()

        fix()
        manager.startDriving()
        val fileName = TripContext.INSTANCE.journeyWayName
        repeat(60) { fix(); sensors.sendSensorEventToListeners(gyroscope) }
        manager.uploadJourney("8")
        val viewModel = Cactus.instance.viewModel!!
        awaitThat { !viewModel.isJourneyUploading(fileName) }
        viewModel.uploadPendingSensorData()
        var sensorUrl: String? = null
        awaitThat {
            val page = Gson().fromJson(StubServer.call(token, "api/app/journey/queryJourney", "{}"), Map::class.java)
            sensorUrl = ((page["data"] as Map<*, *>)["records"] as List<*>).map { it as Map<*, *> }.singleOrNull()?.get("sensorUrl") as String?
            sensorUrl != null
        }

        val metrics = NonDrivingJourneyClassifier.classify("", URL(sensorUrl).readText()).metrics
        // Sixty gyroscope events were sent, and at least 58 rows must come back, so up to two may
        // be missing from the file.
        assertTrue(metrics.sensorRows >= 58)
        assertEquals(0.5, metrics.gyroP50, 1e-6)
    }
}
