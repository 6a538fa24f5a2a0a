/*
 * Chains a secondary ordering after another comparator: ties from it are broken by names passed
 * through the view model's normalizeName and lowercased.
 */
package com.solrino.coach.viewmodel

import java.util.Locale
import kotlin.comparisons.compareValues

internal class BuildMyBluetoothDevicesThenBy<T>(
    private val thisThenBy: Comparator<BluetoothDeviceUi>,
    private val viewModel: DrivingBehaviorDetectViewModel
) : Comparator<BluetoothDeviceUi> {
    override fun compare(a: BluetoothDeviceUi, b: BluetoothDeviceUi): Int {
        val previousCompare = thisThenBy.compare(a, b)
        if (previousCompare != 0) {
            return previousCompare
        }
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        return compareValues(with(viewModel) { a.name.normalizeName() }.lowercase(Locale.ROOT), with(viewModel) { b.name.normalizeName() }.lowercase(Locale.ROOT))
    }
}
