/*
 * Collects the connected devices of one Bluetooth profile into a shared snapshot map keyed by
 * device key when the profile proxy connects. The shared done flag, generation number, and success
 * and finished sets let DrivingManager.finishBluetoothSnapshot decide when every requested profile
 * has reported. Each connection marks its profile finished and triggers that check, whether or not
 * it succeeded.
 */
package com.gyf.cactus.core.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import com.elvishew.xlog.XLog
import kotlin.jvm.internal.Ref

internal class BluetoothSnapshotListener(
    private val done: Ref.BooleanRef,
    private val generation: Long,
    private val manager: DrivingManager,
    private val snapshot: LinkedHashMap<String, String>,
    private val successProfiles: MutableSet<Int>,
    private val profileType: Int,
    private val finishedProfiles: MutableSet<Int>,
    private val adapter: BluetoothAdapter,
) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        try {
            // Results are dropped once the snapshot is done, when a newer generation has started,
            // or when no receiver is registered, but the profile is still counted as finished
            // below.
            if (!done.element && generation == manager.bluetoothGeneration && manager.bluetoothReceiver != null) {
                val devices = proxy.connectedDevices
                val snapshotMap = devices.associate { device ->
                    manager.getDeviceKey(device) to device.name.orEmpty().trim()
                }
                val filtered = LinkedHashMap<String, String>()
                snapshotMap.forEach { (devAddr, devName) ->
                    if (devAddr.isNotBlank()) filtered[devAddr] = devName
                }
                snapshot.putAll(filtered)
                successProfiles.add(profileType)
            }
        } catch (e: Exception) {
            XLog.tag("did_coach").d("bluetoothWake snapshot_failed profile=$profileType type=${e.javaClass.simpleName}")
        } finally {
            // The proxy is always released and this profile reported as finished.
            runCatching { adapter.closeProfileProxy(profile, proxy) }
            finishedProfiles.add(profileType)
            DrivingManager.finishBluetoothSnapshot(
                done, finishedProfiles, manager, generation, successProfiles, snapshot,
            )
        }
    }

    override fun onServiceDisconnected(profile: Int) = Unit
}
