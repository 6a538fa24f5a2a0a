/*
 * Tests the Bluetooth device screens under Robolectric, using the shadow adapter with one bonded
 * device named "Car Audio". openWithPairedDevice signs in, grants permissions, enables the adapter
 * and sets the bonded device before it builds the screen. It then advances the main looper two
 * seconds so the screen's startup work runs. rememberPairedDevice builds on it: it waits for the
 * offered device in the view model's otherBluetoothDevices, binds it, and waits until
 * myBluetoothDevices holds an entry with an id. Tests read state through awaitEvent on those
 * flows, filtered for the state they need, and use views to open the detail screen and delete.
 */
package com.solrino.coach.activities

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import java.time.Duration
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.BluetoothDeviceUi
import kotlinx.coroutines.flow.filter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A paired device (Robolectric's bluetooth adapter) is added to the remembered list, renamed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class DrivingBehaviorDetectActivityTest {

    /** Signs [phone] in, pairs "Car Audio" and opens the detect screen. */
    private fun openWithPairedDevice(phone: String): DrivingBehaviorDetectActivity {
        // The server and session come first, so requests the screen makes on creation run signed
        // in.
        StubServer.start()
        StubServer.signIn(phone)
        // These permissions are granted before the activity exists, so any check the screen makes
        // while starting passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // getRemoteDevice returns a device for the address, and the shadow then lists that one
        // device as bonded.
        val paired: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(paired).setName("Car Audio")
        shadowOf(adapter).setBondedDevices(setOf(paired))

        val activity = Robolectric.buildActivity(DrivingBehaviorDetectActivity::class.java).setup().get()
        // idleFor runs main-looper tasks posted with delays of up to 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /** Signs [phone] in, pairs "Car Audio" and remembers it on the detect screen; the screen and the remembered device. */
    private fun rememberPairedDevice(phone: String): Pair<DrivingBehaviorDetectActivity, BluetoothDeviceUi> {
        val activity = openWithPairedDevice(phone)
        val model = activity.viewModel
        // The wait lasts until the first non-empty emission. single() then fails unless the paired
        // device is the only one offered.
        val device = awaitEvent(model.otherBluetoothDevices.filter { it.isNotEmpty() }).single()
        model.bindBluetoothDevice(device)
        // The wait lasts until some remembered entry carries an id. single() requires exactly one
        // entry in that list.
        val remembered = awaitEvent(model.myBluetoothDevices.filter { it.any { d -> d.id != null } }).single()
        assertEquals("Car Audio", remembered.name)
        return activity to remembered
    }

    /** A device that the scan finds nearby is offered among the other devices. */
    @Test
    fun aScannedDeviceIsOffered() {
        val activity = openWithPairedDevice("13700002003")
        val found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB")
        shadowOf(found).setName("Roadside Speaker")
        // This is the broadcast discovery produces, with the device under EXTRA_DEVICE, and it
        // reaches any receiver registered for ACTION_FOUND.
        activity.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        // The broadcast is delivered on the main looper, so the looper has to run before the flow
        // can change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No assertion follows, because the test passes once an emitted list includes the new
        // name.
        awaitEvent(activity.viewModel.otherBluetoothDevices.filter { list -> list.any { it.name == "Roadside Speaker" } })
    }

    @Test
    fun addsAndRenamesAPairedDevice() {
        val (activity, remembered) = rememberPairedDevice("13700002001")
        val model = activity.viewModel
        model.editBluetoothDevice(remembered, "My Car")
        // The rename is confirmed by waiting for an emission that carries the new name.
        awaitEvent(model.myBluetoothDevices.filter { it.any { d -> d.name == "My Car" } })
    }

    @Test
    fun theRememberedDeviceOpensWithItsIdAndIsDeleted() {
        val (activity, remembered) = rememberPairedDevice("13700002002")
        // Idling lets the device list inflate its rows before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<LinearLayout>(R.id.ll_bluetooth_devices).getChildAt(0)
        row.findViewById<View>(R.id.iv_device_arrow).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // The default of -1L makes a missing extra fail the comparison.
        assertEquals(remembered.id, opened.getLongExtra("deviceId", -1L))

        val detail = Robolectric.buildActivity(BluetoothDeviceDetailActivity::class.java, opened).setup().get()
        detail.findViewById<View>(R.id.ll_delete_bluetooth).performClick()
        // The dialog's view exists only after the fragment transaction runs, so the test waits
        // before looking up fl_right, the dialog's right-hand button.
        awaitThat { detail.supportFragmentManager.findFragmentByTag("DeleteBluetoothDeviceDialog")?.view != null }
        (detail.supportFragmentManager.findFragmentByTag("DeleteBluetoothDeviceDialog") as CommonDialogFragment)
            .requireView().findViewById<View>(R.id.fl_right).performClick()
        // The detail screen is expected to close once the delete goes through.
        awaitThat { detail.isFinishing }
    }
}
