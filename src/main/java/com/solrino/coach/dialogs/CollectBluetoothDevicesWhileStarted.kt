/*
 * Collects device lists only while the fragment is at least in the given state, cancelling when it
 * drops below and restarting when it returns.
 */
package com.solrino.coach.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectBluetoothDevicesWhileStarted(fragment: Fragment, state: Lifecycle.State, dialog: RecordingModeConfigDialog) {
    fragment.lifecycle.repeatOnLifecycle(state) {
        collectBluetoothDevices(dialog)
    }
}
