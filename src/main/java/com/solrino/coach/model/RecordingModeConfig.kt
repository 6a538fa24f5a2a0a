/*
 * Holds the driving-mode and Bluetooth-switch values that persist compares and writes.
 */
package com.solrino.coach.model

data class RecordingModeConfig(val drivingMode: Int, val bluetoothSwitch: Int)
