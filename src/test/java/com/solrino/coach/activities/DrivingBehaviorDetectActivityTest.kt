package com.solrino.coach.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import java.time.Duration
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import kotlinx.coroutines.flow.filter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A paired device (Robolectric's bluetooth adapter) is added to the remembered list and renamed. */
@RunWith(RobolectricTestRunner::class)
class DrivingBehaviorDetectActivityTest {

    @Test
    fun addsAndRenamesAPairedDevice() {
        StubServer.start()
        StubServer.signIn("13700002001")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val paired: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(paired).setName("Car Audio")
        shadowOf(adapter).setBondedDevices(setOf(paired))

        val model = Robolectric.buildActivity(DrivingBehaviorDetectActivity::class.java).setup().get().viewModel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val device = awaitEvent(model.otherBluetoothDevices.filter { it.isNotEmpty() }).single()
        model.bindBluetoothDevice(device)
        val remembered = awaitEvent(model.myBluetoothDevices.filter { it.any { d -> d.id != null } }).single()
        assertEquals("Car Audio", remembered.name)

        model.editBluetoothDevice(remembered, "My Car")
        awaitEvent(model.myBluetoothDevices.filter { it.any { d -> d.name == "My Car" } })
    }
}
